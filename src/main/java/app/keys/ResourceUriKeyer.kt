package app.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

internal class ResourceUriKeyer : Keyer<Uri> {
    override fun key(
        data: Uri,
        options: Options,
    ): String {
        // Night bits only vary the key for resource URIs; other schemes never depend on UI mode.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs can resolve differently in day and night mode, so the night bits are part of the key.
            val uiMode = options.context.resources.configuration.uiMode
            "${data}-${uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
        } else {
            // Other URIs key by their string alone, so one URI shares one key across day and
            // night.
            data.toString()
        }
    }
}
