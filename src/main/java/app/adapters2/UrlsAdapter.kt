package app.adapters2

import f3.W
import app.anime.AnimePoster

object UrlsAdapter : b3.a_2<AnimePoster> {
    val RESPONSE_NAMES: List<String> = listOf("id", "originalUrl", "mainUrl")

    /**
     * All three fields are required; the first missing one in id, originalUrl, mainUrl order is
     * the one reported.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): AnimePoster {
        var id: String? = null
        var originalUrl: String? = null
        var mainUrl: String? = null

        while (true) {
            // Any index other than 0..2 ends the loop.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> originalUrl = b3.c_2.a.d(reader, customScalarAdapters)
                2 -> mainUrl = b3.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        if (id == null) {
            throw o7.d_2.F(reader, "id")
        }
        if (originalUrl == null) {
            throw o7.d_2.F(reader, "originalUrl")
        }
        if (mainUrl == null) {
            throw o7.d_2.F(reader, "mainUrl")
        }

        return AnimePoster(
            id = id,
            originalUrl = originalUrl,
            mainUrl = mainUrl
        )
    }
}
