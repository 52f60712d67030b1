package app.utils

import app.config.ConfigKey
import app.config.ConfigManager

/** Turns an image path of the web service into a full address under the configured base URL. */
class ImageUrlMapper(private val configManager: ConfigManager) {
    fun map(path: String): String =
        if (path.isEmpty() || path.startsWith("http")) path
        else configManager.get<String>(ConfigKey.BASE_URL).trimEnd('/') + path
}
