/*
 * Holds one payload object and applies the role that the constructor chose, which is recorded as
 * the integer rawType. The roles include an AEAD-encrypted DataStore serializer for
 * TokenEntityProto, hardware-bitmap policies, a bitmap memory cache, a fixed outline shape, a
 * depth-sorted node set and pointer-state tracking. Others are lazy-list viewport queries,
 * selection handle updates and a float animation driven by deltas. Each method casts payload to
 * the type its role needs, so calling a method that belongs to another role throws
 * ClassCastException. The kind-only constructor builds a specific payload for a few kinds, leaves
 * it null for 29 and uses a LongMap for all other kinds.
 */
package app.support

import android.content.ClipDescription
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView

import androidx.datastore.core.CorruptionException

import animation.AnimationStates
import animation.AnimationVector1D
import animation.Converters
import animation.FloatAnimationState
import animation.TwoWayConverter

import bytes.ByteStreams

import cache.WeakBitmapCache

import checks.Preconditions

import clip.ContentInfoApi25

import collection.LongMap

import collections.CollectionSizes

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import common.EmojiLoader

import coroutines.Launcher
import coroutines.TaskScope

import crypto.AeadSettings

import decode.DiagnosticLogger
import decode.FileDescriptorCounter
import decode.HardwareBitmapPolicy

import dimension.Dimension

import entries.Entry
import entries.EntryHandle
import entries.EntryKey
import entries.EntryLoader
import entries.EntryStore

import foundation.ScrollAxis

import functions.ReadObserver

import graphics.GenericOutline
import graphics.OutlinePath
import graphics.OutlineShape
import graphics.ShapeOutline

import input.InputDelegate

import lazy.LazyItemInfo
import lazy.LazyLayoutInfo

import loading.FixedState
import loading.LoadCallback

import memory.BitmapMemoryCache
import memory.MemoryKey
import memory.MemoryValue

import motion.ContinueAnimationJob
import motion.MotionDefaults
import motion.StartAnimationJob

import node.DepthSortedSet
import node.NodeComparators
import node.UiNode

import platform.PositionCalculator
import platform.SelectionAdjustment

import proto.TokenEntityProto

import runtime.MutableState
import runtime.State
import runtime.StateFactory

import scrollbar.ContentPadding
import scrollbar.ItemInfo
import scrollbar.ViewportRange

import selection.SelectionController

import shapes.ShapeCompat

import sizing.ImageSize
import app.dimension.PixelDimension

import snapshot.StateSnapshot
import snapshot.StateSnapshots

import storage.DataSerializer

import stream.DataSink
import stream.DataSource
import stream.SinkOutputStream
import stream.SourceInputStream

import text.HandleMode

import textinput.EditValue

import textlayout.TextRanges

import unit.Direction
import unit.ScreenDensity

import widget.TextViewHelper

import java.io.IOException
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

// Serves one of several roles; rawType tells which one the payload belongs to.
class TaggedDelegate : DataSerializer, BitmapMemoryCache, OutlineShape, HardwareBitmapPolicy {

    /**
     * Fixed by each constructor. Within this class only toString reads it, and it prints the set's
     * contents for kind 8.
     */
    val rawType: Int
    /**
     * Mutable: consumeDelta replaces the animation state with a new object on each accepted delta.
     */
    var payload: Any? = null

    constructor(payload1: Any?, kind: Int) {
        rawType = kind
        payload = payload1
    }

    /**
     * From API 25 the payload is a ContentInfoApi25. Earlier versions wrap the same three values
     * in a CompositeDelegate of kind 1.
     */
    constructor(uri: Uri, clip: ClipDescription, owner: Uri) {
        rawType = 1
        payload = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(uri, clip, owner)
        } else {
            CompositeDelegate(uri, clip, owner, 1)
        }
    }

    constructor(view: TextView) {
        rawType = 23
        payload = TextViewHelper(view)
    }

    constructor(root: EditText) {
        rawType = 22
        payload = InputDelegate(root)
    }

    /**
     * Kind 6 starts a float animation state at 0, with a zero vector and both time fields at
     * Long.MIN_VALUE. Kinds not listed here get an empty LongMap, which applyChanges uses as its
     * table of pointer states.
     */
    constructor(kind: Int) {
        rawType = kind
        when (kind) {
            6 -> {
                val converter: TwoWayConverter = Converters.FLOAT
                val magnitude = 0.0f
                payload = FloatAnimationState(converter, magnitude, AnimationVector1D(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
            8 -> payload = DepthSortedSet(NodeComparators.DEPTH)
            9 -> payload = AtomicInteger(0)
            20 -> payload = HashSet<Any?>()
            21 -> payload = StateFactory.mutableStateOf(false)
            // From API 28 the payload comes from a library shape helper. Older versions use
            // ShapeCompat.
            26 -> payload = if (Build.VERSION.SDK_INT >= 28) {
                com.google.android.material.shape.e_2()
            } else {
                ShapeCompat()
            }
            29 -> {}
            else -> payload = LongMap(null)
        }
    }

    /**
     * The proto is serialised to bytes, encrypted with the payload's AEAD using null associated
     * data, and only the ciphertext is written. readFrom must use the same AEAD and null
     * associated data to reverse this. An IOException during serialisation becomes a
     * RuntimeException, while encryption errors propagate as declared.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    override fun writeTo(value: Any?, sink: DataSink) {
        val stream: OutputStream = SinkOutputStream(sink)
        val settings = payload as AeadSettings
        val message: com.google.protobuf.D_2 = value as TokenEntityProto
        val bytes = try {
            val size = message.a(null)
            val array = ByteArray(size)
            val output = com.google.protobuf.o_2(array, size)
            message.k(output)
            if (output.J0() != 0) {
                throw IllegalStateException("Did not write as much data as expected.")
            }
            array
        } catch (e: IOException) {
            throw RuntimeException(
                "Serializing " + TokenEntityProto::class.java.name +
                    " to a byte array threw an IOException (should never happen).",
                e
            )
        }
        stream.write(settings.aead.encrypt(bytes, null))
    }

    /**
     * Reads the whole source, decrypts it and parses the result. InvalidProtocolBufferException is
     * caught before the general Exception, so parse failures and all other failures, including
     * decryption, both surface as CorruptionException but with different messages.
     */
    override fun readFrom(source: DataSource): Any {
        val input = SourceInputStream(source)
        val settings = payload as AeadSettings
        try {
            val bytes = ByteStreams.readAllBytes(input)
            return TokenEntityProto.parseFrom(settings.aead.decrypt(bytes, null))
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read TokenEntityProto", e)
        } catch (e: Exception) {
            throw CorruptionException("Decryption failed", e)
        }
    }

    override val defaultValue: Any?
        get() = (payload as AeadSettings).defaultValue

    /**
     * State is shared by every instance through the FileDescriptorCounter singleton and its lock.
     * decodeCount is compared before it is incremented, so the 31st call after a reset, or any
     * call more than 30000 ms after the last count, lists the descriptor directory again. Fewer
     * than 800 entries allow hardware bitmaps. For example, 812 entries gives false and, if a
     * logger is set, a level-5 message. A null listing counts as 0. Between counts the cached
     * answer is returned.
     */
    override fun allowHardwareBitmap(): Boolean {
        val logger = payload as DiagnosticLogger?
        return synchronized(FileDescriptorCounter.INSTANCE) {
            // Re-count the open file descriptors at most every 30 calls or 30 seconds.
            if (FileDescriptorCounter.decodeCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheck + 30000
            ) {
                var hasCapacity = false
                FileDescriptorCounter.decodeCount = 0
                FileDescriptorCounter.lastCheck = SystemClock.uptimeMillis()
                val files = FileDescriptorCounter.fileDescriptorDir.list()
                val count = (files ?: arrayOf<String>()).size
                if (count < 800) {
                    hasCapacity = true
                }
                FileDescriptorCounter.hasCapacity = hasCapacity
                if (!hasCapacity && logger != null) {
                    DiagnosticLogger.log(
                        "FileDescriptorCounter",
                        5,
                        "Unable to allocate more hardware bitmaps. Number of used file descriptors: " + count,
                        null
                    )
                }
            }
            FileDescriptorCounter.hasCapacity
        }
    }

    override fun set(key: MemoryKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = com.google.common.util.concurrent.b_2.A(bitmap)
        (payload as WeakBitmapCache).put(key, bitmap, extras, size)
    }

    override fun get(key: MemoryKey): MemoryValue? {
        return null
    }

    /**
     * Size, direction and density are ignored, so every call wraps the same path taken from
     * payload.
     */
    override fun createOutline(size: Long, layoutDirection: Direction, density: ScreenDensity): ShapeOutline {
        return GenericOutline(payload as OutlinePath)
    }

    /**
     * True only when both sides exceed 100 pixels. A side that is not a PixelDimension counts as
     * Int.MAX_VALUE, so 200 by a non-pixel height gives true and 200 by 80 gives false.
     */
    override fun allowHardwareBitmap(size: ImageSize): Boolean {
        val width: Dimension = size.width
        val unbounded = Int.MAX_VALUE
        if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
            val height: Dimension = size.height
            if ((if (height is PixelDimension) height.px else unbounded) > 100) {
                return true
            }
        }
        return false
    }

    override fun trimMemory(level: Int) {}

    /**
     * Attachment is checked before the set is touched; removeNode applies the same check.
     */
    fun addNode(node: UiNode) {
        if (!node.isAttached()) {
            Preconditions.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (payload as DepthSortedSet).add(node)
    }

    /**
     * The loader is prepared and its key looked up while holding the store's lock, so no other
     * holder of that lock can act between the two steps. Returns null when the key has no entry.
     */
    fun findEntry(): EntryHandle? {
        val loader = payload as EntryLoader
        val store = loader.store as EntryStore
        val entry: Entry? = synchronized(store) {
            loader.prepare(true)
            store.find((loader.key as EntryKey).value)
        }
        if (entry != null) {
            return EntryHandle(entry)
        }
        return null
    }

    /**
     * When the emoji loader reports state 1, a fixed true state is returned. Otherwise a new false
     * state is returned, and it is also handed to a registered init callback together with this
     * object.
     */
    fun loadedState(): State {
        val loader = EmojiLoader.get()
        if (loader.loadState() == 1) {
            return FixedState(true)
        }
        val state: MutableState = StateFactory.mutableStateOf(false)
        loader.registerInitCallback(LoadCallback(state, this))
        return state
    }

    fun orientation(): ScrollAxis {
        return (payload as LazyLayoutInfo).orientation
    }

    /**
     * Returns the viewport extent along the scroll axis minus the end padding, starting at the
     * start padding. For example, with orientation 0, width 1080, height 1920 and end padding 40,
     * the low 32 bits give 1920, so the range ends at 1880.
     */
    fun viewportRange(padding: ContentPadding): ViewportRange {
        val ordinal = orientation().ordinal
        val info = payload as LazyLayoutInfo
        // The viewport size packs the width in the high and the height in the low 32 bits.
        val size: Long = when (ordinal) {
            0 -> info.viewportSize() and 0xffffffffL
            1 -> info.viewportSize() shr 32
            else -> throw NoWhenBranchMatchedException()
        }
        val end = size.toInt() - padding.end
        return ViewportRange(padding.start, end)
    }

    /**
     * The starting capacity comes from sizeOrDefault with 10 as the fallback. The orientation is
     * read again for each item.
     */
    fun visibleItemInfos(): ArrayList<ItemInfo> {
        val items = (payload as LazyLayoutInfo).visibleItems as Iterable<*>
        val list = ArrayList<ItemInfo>(CollectionSizes.sizeOrDefault(items, 10))
        for (item in items) {
            val axis = orientation()
            list.add(ItemInfo(item as LazyItemInfo, axis))
        }
        return list
    }

    fun onRelease() {}

    /**
     * Builds one PointerChange per pointer, keyed by id, and keeps the original event in the
     * result. A pointer with no remembered state uses its own current uptime and position as its
     * previous values and counts as previously up. A remembered screen position is mapped to local
     * coordinates, so previous positions are local while the table stores screen positions.
     */
    fun applyChanges(event: InputDelegate, positionCalculator: PositionCalculator): InputDelegate {
        val pointers = event.content as ArrayList<*>
        val changes = LongMap(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as PointerData
            val previousStates = payload as LongMap
            val previous = previousStates.get(data.id) as PointerState?
            val previousUptime: Long
            val previousPressed: Boolean
            val previousPosition: Long
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousPressed = false
            } else {
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousPressed = previous.down
            }
            changes.put(
                PointerChange(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousUptime,
                    previousPosition,
                    previousPressed,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalEventPosition
                ),
                data.id
            )
            // Only pointers that are still down are remembered for the next event.
            if (data.down) {
                previousStates.put(PointerState(data.uptime, data.positionOnScreen, data.down), data.id)
            } else {
                previousStates.remove(data.id)
            }
        }
        return InputDelegate(1, changes, event)
    }

    fun removeNode(node: UiNode): Boolean {
        if (!node.isAttached()) {
            Preconditions.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as DepthSortedSet).remove(node)
    }

    /**
     * The handle shows as a cursor when the updated range is collapsed and as a selection
     * otherwise. For example, 5..5 gives Cursor and 5..9 gives Selection.
     */
    fun updateSelection(value: EditValue, position: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment) {
        val mode = if (TextRanges.isCollapsed(
                SelectionController.updateSelection(
                    payload as SelectionController, value, position, isStartHandle, false, adjustment, false
                )
            )
        ) {
            HandleMode.Cursor
        } else {
            HandleMode.Selection
        }
        (payload as SelectionController).setHandleState(mode)
    }

    /**
     * Deltas at or below the threshold, converted to pixels for this density, are ignored. The
     * state is read and replaced outside snapshot read observation, and the observer is restored
     * in finally. A running animation is copied with its value moved back by the delta, e.g. 12
     * with delta 5 gives 7, and then continued. Otherwise a new state starts at -delta and a start
     * job is launched.
     */
    fun consumeDelta(delta: Float, density: ScreenDensity, scope: TaskScope) {
        if (delta <= density.toPx(MotionDefaults.THRESHOLD)) {
            return
        }
        val snapshot: StateSnapshot? = StateSnapshots.current()
        val observer: ReadObserver? = snapshot?.readObserver()
        val previous = StateSnapshots.enterNonObservable(snapshot)
        try {
            val floatValue = ((payload as FloatAnimationState).valueState.value as Number).toFloat()
            val state = payload as FloatAnimationState
            if (state.isRunning) {
                payload = AnimationStates.copy(state, floatValue - delta, 0.0f, 30)
                Launcher.launch(scope, null, ContinueAnimationJob(this, null), 3)
            } else {
                payload = FloatAnimationState(Converters.FLOAT, -delta, null, 60)
                Launcher.launch(scope, null, StartAnimationJob(this, null), 3)
            }
        } finally {
            StateSnapshots.restore(snapshot, previous, observer)
        }
    }

    override fun toString(): String {
        return when (rawType) {
            8 -> (payload as DepthSortedSet).toString()
            else -> super.toString()
        }
    }
}
