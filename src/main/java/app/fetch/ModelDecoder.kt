/*
 * Converts a load request's data into another model, using the branch picked by the type fixed at
 * construction. Each branch casts data without a check, so callers must pass the class that
 * matches the type. A null result means the data is not handled.
 */
package app.fetch

import android.content.res.Resources
import android.net.Uri
import request.LoadOptions
import source.SourceHolder
import util.UriUtils
import java.io.File
import java.nio.ByteBuffer

class ModelDecoder(val type: Int) {

    fun map(data: Any, options: LoadOptions): Any? {
        return when (type) {
            // The wrap shares the array rather than copying it, so later changes to the bytes show
            // through.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                // Network Uris, and schemes other than none or file, fall through to null.
                if (!UriUtils.isNetworkUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path.orEmpty()
                        // Needs an absolute path with at least one segment: /sdcard/a.jpg passes,
                        // while an empty or relative path gives null.
                        if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            // A Uri with no scheme uses its whole string as the file path.
                            if (uri.scheme != "file") {
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                null
            }
            2 -> (data as SourceHolder).source
            3 -> {
                val context = options.context
                // Any Number is accepted and truncated to Int.
                val resId = (data as Number).toInt()
                try {
                    // An unknown id makes getResourceEntryName throw NotFoundException, so every
                    // unknown id yields null instead of a Uri.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Only the named form package/type/name, with exactly two segments, is
                    // rewritten; the one-segment numeric form returns null.
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority.orEmpty()
                        // A package that is not installed makes this throw NameNotFoundException,
                        // which is not caught here.
                        val resources = options.context.packageManager
                            .getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val resType = pathSegments[0]
                        // getIdentifier takes name, type and package, so drawable/icon looks up
                        // name icon of type drawable.
                        val identifier = resources.getIdentifier(pathSegments[1], resType, packageName)
                        // getIdentifier returns 0 for a missing resource, and check then throws
                        // IllegalStateException naming the Uri.
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                null
            }
            else -> Uri.parse(data as String)
        }
    }
}
