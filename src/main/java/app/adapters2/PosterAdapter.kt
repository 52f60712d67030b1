package app.adapters2

import f3.W
import app.anime.Poster

object PosterAdapter : b3.a_2<Poster> {
    val RESPONSE_NAMES: List<String> = listOf("previewUrl", "originalUrl")

    /**
     * Both URLs are required; previewUrl is checked first, so it is the one reported when both are
     * missing.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): Poster {
        var previewUrl: String? = null
        var originalUrl: String? = null

        while (true) {
            // The loop ends on any index other than 0 or 1.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> previewUrl = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> originalUrl = b3.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        if (previewUrl == null) {
            throw o7.d_2.F(reader, "previewUrl")
        }
        if (originalUrl == null) {
            throw o7.d_2.F(reader, "originalUrl")
        }

        return Poster(
            previewUrl = previewUrl,
            originalUrl = originalUrl
        )
    }
}
