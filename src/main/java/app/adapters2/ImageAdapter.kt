package app.adapters2

import f3.W
import app.anime.Screenshot

object ImageAdapter : b3.a_2<Screenshot> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "originalUrl",
        "x166Url",
        "x332Url"
    )

    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): Screenshot {
        var id: String? = null
        var originalUrl: String? = null
        var x166Url: String? = null
        var x332Url: String? = null

        while (true) {
            // Indices follow RESPONSE_NAMES order; any other value ends the loop and leaves the
            // remaining fields null.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> originalUrl = b3.c_2.a.d(reader, customScalarAdapters)
                2 -> x166Url = b3.c_2.a.d(reader, customScalarAdapters)
                3 -> x332Url = b3.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing fields throw in argument order, so id is reported before the URL fields.
        return Screenshot(
            id = id ?: throw o7.d_2.F(reader, "id"),
            originalUrl = originalUrl ?: throw o7.d_2.F(reader, "originalUrl"),
            x166Url = x166Url ?: throw o7.d_2.F(reader, "x166Url"),
            x332Url = x332Url ?: throw o7.d_2.F(reader, "x332Url")
        )
    }
}
