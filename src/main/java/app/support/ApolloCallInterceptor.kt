/*
 * Builds HTTP requests for GraphQL operations and returns a flow that runs them, and also handles
 * the exchange side of a call: reading response headers and bodies, handing over the raw socket
 * streams, and recording I/O failures against the pooled connection. A separate path turns raw
 * pointer input into changes through the delegate in finder, hit-tests them against the UI node in
 * call, and dispatches them through the tracker in pending. Each method casts the four untyped
 * fields to the type it needs, so a method works only while those fields hold those types. The
 * closed flag is shared state: processFrames uses it as a re-entry guard, trackFailure sets it,
 * and updateHttpCallId does nothing while it is set.
 */
package app.support

import api.ContextElement
import api.ContextKey
import api.EmptyContext
import api.GraphOperation
import api.OperationRequest
import api.OperationResponse
import api.RequestContext
import com.apollographql.apollo.api.CustomScalarAdapters

import codec.StreamCodec

import collection.LongMap

import collections.EmptyMap

import com.apollographql.apollo.exception.ApolloException

import common.ClientConfig

import connection.CallSession
import connection.DuplexStreams
import connection.PooledConnection
import connection.ReplyBodySource
import connection.RouteFinder

import flow.BlockFlow

import flows.ResponseFlow

import geometry.Offsets

import input.InputDelegate

import com.apollographql.apollo.api.json.BufferedSinkJsonWriter

import network.RequestTransport

import node.HitTestResult
import node.UiNode

import platform.PositionCalculator

import request.MultipartPayloadBody
import request.OutgoingRequest
import request.PayloadBody
import request.RequestHeader
import request.RequestMethod

import response.HttpReply
import response.ReplyBody
import response.ReplyBuilder

import stream.ByteSequence
import stream.DataBuffer
import stream.RawSource
import stream.StreamAdapters

import strings.StringMatching
import strings.StringScanning

import transport.ExecuteRequestBlock
import transport.HttpInterceptor

import upload.UploadCollectingJsonOutput

import vector.NodeVector

import java.io.IOException
import java.net.Socket
import java.net.SocketException
import java.util.AbstractList
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

class ApolloCallInterceptor : RequestTransport {
    var closed: Boolean = false
    /**
     * Read as ClientConfig when building requests, as CallSession in the exchange and failure
     * methods, and as UiNode for hit testing.
     */
    var call: Any? = null
    /**
     * Read as RouteFinder in trackFailure and as CompositeDelegate for pointer hit paths and
     * cancellation.
     */
    var pending: Any? = null
    /**
     * Read as StreamCodec for exchange I/O, as TaggedDelegate for pointer changes, and as a list
     * of HttpInterceptor in releaseResources.
     */
    var finder: Any? = null
    /**
     * The HitTestResult that hit tests fill; processFrames clears it after each non-empty use so
     * the next pointer starts empty.
     */
    var codecHolder: Any? = null

    companion object {
        /**
         * Builds a response that carries only the exception. It has no data and no errors list, an
         * empty map and empty context, and a fresh random UUID as its id.
         */
        @JvmStatic
        fun createErrorResponse(
            request: GraphOperation,
            exception: ApolloException
        ): OperationResponse {
            val uuid = UUID.randomUUID()
            return OperationResponse(
                uuid,
                request,
                null,
                null,
                exception,
                EmptyMap.INSTANCE,
                EmptyContext.INSTANCE,
                true
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun releaseResources() {
        for (interceptor in finder as ArrayList<HttpInterceptor>) {
        }
    }

    /**
     * If the request leaves an option null, the method is POST, the persisted-query extension is
     * off and the document is sent. The HTTP request is built first, then merged with the caller's
     * headers and execution context, and finally wrapped in a BlockFlow.
     */
    @Suppress("UNCHECKED_CAST")
    override fun interceptRequest(chain: OperationRequest): ResponseFlow {
        val key: ContextKey = CustomScalarAdapters.Key
        val executionContext = chain.executionContext as RequestContext
        val element: ContextElement? = executionContext.get(key)
        // CustomScalarAdapters must be present in the execution context, or this !! throws, even though
        // the next lookup has a fallback; the required value is what goes to ExecuteRequestBlock.
        val appendId2 = element!! as CustomScalarAdapters
        val config = call as ClientConfig
        val appendId = executionContext.get(key) as CustomScalarAdapters? ?: CustomScalarAdapters.Empty

        val headerEntries = ArrayList<RequestHeader>()
        // The Accept header comes first. Caller headers are appended after it, and the whole list
        // is added after any headers the method branch already set, such as
        // Apollo-Require-Preflight.
        headerEntries.add(RequestHeader("Accept", "multipart/mixed;deferSpec=20220824, application/graphql-response+json, application/json"))
        (chain.httpHeaders as AbstractList<RequestHeader>?)?.let {
            headerEntries.addAll(it)
        }
        // runtime decides whether the persistedQuery extension is sent, with version 1 and the
        // operation id as sha256Hash. sendDocument decides whether the query text is sent.
        val runtime = chain.sendApqExtensions as Boolean? ?: false
        val sendDocument = chain.sendDocument as Boolean? ?: true
        val operation = chain.operation as GraphOperation
        // Despite its name, this holds the server URL from the client config. It is the POST
        // target and the base of the GET URL.
        val deliveryCustomScalarAdapters = config.serverUrl
        val result = when (chain.httpMethod as RequestMethod? ?: RequestMethod.Post) {
            RequestMethod.Post -> {
                // The JSON object is written in this order: operationName, variables, query (when
                // sent), extensions (when enabled). For example,
                // {"operationName":"Q","variables":{"id":"1"},"query":"..."}.
                val document = if (sendDocument) operation.document() else null
                val operationId = operation.id()
                val buffer = DataBuffer()
                val writer = BufferedSinkJsonWriter(buffer)
                writer.beginObject()
                writer.name("operationName")
                writer.writeString(operation.name())
                writer.name("variables")
                // Variables go through a wrapper around the same writer, so they land inside the
                // same buffer while upload values are collected into its uploads map.
                val uploadWriter = UploadCollectingJsonOutput(writer)
                uploadWriter.beginObject()
                operation.serializeVariables(uploadWriter, appendId)
                uploadWriter.endObject()
                val uploads: LinkedHashMap<*, *> = uploadWriter.uploads
                if (document != null) {
                    writer.name("query")
                    writer.writeString(document)
                }
                if (runtime) {
                    writer.name("extensions")
                    writer.beginObject()
                    writer.name("persistedQuery")
                    writer.beginObject()
                    writer.name("version")
                    writer.writeInt(1)
                    writer.name("sha256Hash")
                    writer.writeString(operationId)
                    writer.endObject()
                    writer.endObject()
                }
                writer.endObject()
                // The buffer is drained only after the top-level object is closed, so it holds the
                // complete JSON document.
                val byteString: ByteSequence = buffer.readByteString(buffer.size)
                // With no uploads, the JSON bytes alone form the body. Otherwise a multipart body
                // combines the collected uploads with the JSON.
                val body: PayloadBody = if (uploads.isEmpty()) {
                    androidx.recyclerview.widget.b_2(byteString)
                } else {
                    MultipartPayloadBody(uploads, byteString)
                }
                val builder = OutgoingRequest(RequestMethod.Post, deliveryCustomScalarAdapters)
                builder.body = body
                if (StringMatching.startsWith(body.contentType(), "multipart/form-data", false)) {
                    // File uploads need this header so the server accepts the request.
                    builder.headers.add(RequestHeader("Apollo-Require-Preflight", "true"))
                }
                builder
            }
            RequestMethod.Get -> {
                // Parameters keep insertion order: operationName, variables, query, extensions.
                // Each name and value passes through the same helper before being joined with =
                // and separators.
                val parameters = LinkedHashMap<String, String>()
                parameters["operationName"] = operation.name()
                val buffer = DataBuffer()
                val writer = BufferedSinkJsonWriter(buffer)
                val uploadWriter = UploadCollectingJsonOutput(writer)
                uploadWriter.beginObject()
                operation.serializeVariables(uploadWriter, appendId)
                uploadWriter.endObject()
                // A query string cannot carry uploads, so any collected upload aborts the GET path
                // before the URL is built.
                if (!uploadWriter.uploads.isEmpty()) {
                    throw IllegalStateException("FileUpload and Http GET are not supported at the same time")
                }
                // This buffer holds only the variables object, so the parameter value is just that
                // JSON, e.g. {"id":"1"}.
                parameters["variables"] = buffer.readUtf8()
                if (sendDocument) {
                    parameters["query"] = operation.document()
                }
                if (runtime) {
                    val extensionsBuffer = DataBuffer()
                    val extensionsWriter = BufferedSinkJsonWriter(extensionsBuffer)
                    extensionsWriter.beginObject()
                    extensionsWriter.name("persistedQuery")
                    extensionsWriter.beginObject()
                    extensionsWriter.name("version")
                    extensionsWriter.writeInt(1)
                    extensionsWriter.name("sha256Hash")
                    extensionsWriter.writeString(operation.id())
                    extensionsWriter.endObject()
                    extensionsWriter.endObject()
                    parameters["extensions"] = extensionsBuffer.readUtf8()
                }
                val builder = StringBuilder()
                builder.append(deliveryCustomScalarAdapters)
                // If the server URL already contains '?', the first parameter is joined with '&'.
                // For example, /graphql?k=1 becomes /graphql?k=1&operationName=Q..., while
                // /graphql becomes /graphql?operationName=Q....
                var hasQuery = StringScanning.contains(deliveryCustomScalarAdapters, "?", false)
                for ((name, value) in parameters) {
                    if (hasQuery) {
                        builder.append('&')
                    } else {
                        builder.append('?')
                        hasQuery = true
                    }
                    builder.append(com.google.common.util.concurrent.b_2.W(name))
                    builder.append('=')
                    builder.append(com.google.common.util.concurrent.b_2.W(value))
                }
                val getUrl = builder.toString()
                val request = OutgoingRequest(RequestMethod.Get, getUrl)
                // The GET path adds Apollo-Require-Preflight on every request, whereas POST adds
                // it only for multipart bodies.
                request.headers.add(RequestHeader("Apollo-Require-Preflight", "true"))
                request
            }
        }
        val headers = result.headers
        headers.addAll(headerEntries)
        // The caller's execution context is added onto the builder's. The final request is then
        // rebuilt from the builder's method, URL, headers and body together with that merged
        // context.
        val context = result.executionContext.plus(executionContext)
        result.executionContext = context
        val body = result.body
        val method = result.method
        val url = result.url
        val httpRequest = OutgoingRequest(method, url, headers, body, context)
        val block = ExecuteRequestBlock(this, httpRequest, chain, appendId2, null)
        return BlockFlow(block)
    }

    /**
     * Any failure is recorded against the connection before the session is told, so the connection
     * state is already updated when the session decides the exchange is finished. Note that the
     * session receives requestDone before responseDone, the reverse of this method's parameter
     * order.
     */
    fun bodyComplete(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        val session = call as CallSession
        return session.messageDone(this, requestDone, responseDone, e)
    }

    /**
     * This can run once per session: the check throws if the early timeout exit was already taken.
     * The method then ends the call timeout and sets the socket read timeout to 0, which means no
     * timeout. It also stops the connection from taking new exchanges, because its source and sink
     * now belong to the returned streams. The socket, source and sink must all be non-null.
     */
    @Throws(SocketException::class)
    fun obtainInterceptorChain(): DuplexStreams {
        val session = call as CallSession
        check(!session.timeoutEarlyExit)
        session.timeoutEarlyExit = true
        session.timeout.exit()
        val key = (finder as StreamCodec).connection()
        val socket: Socket = key.socket!!
        val leased = key.source!!
        val sink = key.sink!!
        socket.soTimeout = 0
        key.markNoNewExchanges()
        return DuplexStreams(leased, sink, this)
    }

    /**
     * The codec's body source is wrapped in a ReplyBodySource tied to this interceptor, with the
     * codec's reported length, and then buffered. The content type comes from the reply header. An
     * IOException is recorded against the connection before it is rethrown.
     */
    @Throws(IOException::class)
    fun openResponseBody(source: HttpReply): ReplyBody {
        val fd = finder as StreamCodec
        try {
            val contentType = HttpReply.header(source, "Content-Type")
            val contentLength = fd.reportedContentLength(source)
            val rawSource: RawSource = fd.openResponseBodySource(source)
            val bodySource = ReplyBodySource(this, rawSource, contentLength)
            return ReplyBody(contentType, contentLength, StreamAdapters.buffer(bodySource), 1)
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Returns 0 without doing anything while closed is set, which blocks re-entry during a pass.
     * Otherwise it returns a mask, e.g. dispatched changes plus a consumed movement give 1 or 2 =
     * 3.
     */
    fun processFrames(scalarAdapters: InputDelegate, streamType: PositionCalculator, singleResponse: Boolean): Int {
        val query = codecHolder as HitTestResult
        if (closed) {
            return 0
        }
        try {
            closed = true
            // The raw event becomes pointer changes keyed by pointer id, each paired with that
            // pointer's remembered previous state.
            val extensionsResponse = (finder as TaggedDelegate).applyChanges(scalarAdapters, streamType)
            val records = extensionsResponse.content as LongMap

            // Hover events only when no pointer is or was pressed.
            var isHover = true
            for (index in 0 until records.size()) {
                val change = records.valueAt(index) as PointerChange
                if (change.pressed || change.previousPressed) {
                    isHover = false
                    break
                }
            }

            val tracker = pending as CompositeDelegate
            val count = records.size()
            // In a hover-only event every pointer is hit-tested. Otherwise only pointers that just
            // went down are hit-tested. A non-empty result becomes that pointer's hit path in the
            // tracker.
            for (index in 0 until count) {
                val change = records.valueAt(index) as PointerChange
                if (isHover || PointerChanges.changedToDown(change)) {
                    (call as UiNode).hitTest(change.position, codecHolder as HitTestResult, change.type, true)
                    if (!query.hitEntries.isEmpty()) {
                        tracker.addHitPath(change.id, query, PointerChanges.changedToDown(change))
                        query.clear()
                    }
                }
            }

            val dispatched = if (tracker.dispatchChanges(extensionsResponse, singleResponse)) 1 else 0
            var movementConsumed = 0
            // A pointer counts as moved when its position change differs from the zero offset 0L.
            // Only a moved pointer that was also consumed sets bit 1.
            for (index in 0 until records.size()) {
                val change = records.valueAt(index) as PointerChange
                if (!Offsets.isEqual(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                    movementConsumed = 1
                    break
                }
            }
            // Bit 0: changes were dispatched; bit 1: a movement was consumed.
            return dispatched or (movementConsumed shl 1)
        } finally {
            // Cleared in finally so that an exception in the middle of a pass does not leave later
            // calls stuck returning 0.
            closed = false
        }
    }

    /**
     * Does nothing while closed is set. Otherwise it forgets every remembered pointer state, sends
     * cancel to each child of the tracker root in index order, and then empties the child list.
     */
    fun updateHttpCallId() {
        if (!this.closed) {
            ((finder as TaggedDelegate).payload as LongMap).clear()
            val tracker = pending as CompositeDelegate
            val children: NodeVector = (tracker.root as NodeParent).children
            val content = children.content
            val size = children.size
            for (index in 0 until size) {
                (content[index] as Node).dispatchCancel()
            }
            (tracker.root as NodeParent).children.clear()
        }
    }

    /**
     * Returns the codec's builder unchanged, possibly null. A non-null builder gets this
     * interceptor as its exchange. An IOException is recorded before it is rethrown.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ReplyBuilder? {
        try {
            val builder = (finder as StreamCodec).readResponseHeaders(expectContinue)
            if (builder != null) {
                builder.exchange = this
            }
            return builder
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Sets closed and informs the route finder. Then, under the connection's lock, it decides
     * whether the connection stops taking new exchanges and whether its route is charged a
     * failure.
     */
    fun trackFailure(e: IOException) {
        closed = true
        (pending as RouteFinder).trackFailure(e)
        val currentStream: PooledConnection = (finder as StreamCodec).connection()
        val socket = call as CallSession
        synchronized(currentStream) {
            if (e is StreamResetException) {
                if (e.q == 8) {
                    // A single refused stream is retried; repeated refusals retire the connection.
                    if (++currentStream.refusedStreamCount > 1) {
                        currentStream.noNewExchanges = true
                        currentStream.routeFailureCount++
                    }
                } else if (e.q != 9 || !socket.canceled) {
                    currentStream.noNewExchanges = true
                    currentStream.routeFailureCount++
                }
            } else if (currentStream.http2Connection == null || e is ConnectionShutdownException) {
                currentStream.noNewExchanges = true
                if (currentStream.successCount == 0) {
                    PooledConnection.connectFailed(socket.client, currentStream.route, e)
                    currentStream.routeFailureCount++
                }
            }
        }
    }
}
