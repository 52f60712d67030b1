package app.adapters2

import f3.W
import app.anime.Character
import app.anime.Poster

/**
 * MediaBasic -> app.anime.Character
 */
object MediaBasicAdapter : b3.a_2<Character> {
    /**
     * Indices here are the branch numbers in d; keep both in the same order.
     */
    val RESPONSE_NAMES = listOf(
        "id", "isAnime", "isManga", "isRanobe",
        "japanese", "name", "url", "russian", "poster"
    )

    /**
     * Required: id, the three is* flags, name and url. japanese, russian and poster may be null.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): Character {
        var id: String? = null
        var isAnime: Boolean? = null
        var isManga: Boolean? = null
        var isRanobe: Boolean? = null
        var japanese: String? = null
        var name: String? = null
        var url: String? = null
        var russian: String? = null
        var poster: Poster? = null

        while (true) {
            // Any index other than 0..8 ends the loop, so unread fields keep their null start.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> isAnime = b3.c_2.c.d(reader, customScalarAdapters)
                2 -> isManga = b3.c_2.c.d(reader, customScalarAdapters)
                3 -> isRanobe = b3.c_2.c.d(reader, customScalarAdapters)
                4 -> japanese = b3.c_2.e.d(reader, customScalarAdapters)
                5 -> name = b3.c_2.a.d(reader, customScalarAdapters)
                6 -> url = b3.c_2.a.d(reader, customScalarAdapters)
                7 -> russian = b3.c_2.e.d(reader, customScalarAdapters)
                8 -> poster = b3.c_2.a(b3.c_2.b(PosterAdapter, false)).d(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each missing required field throws naming that field; the first missing one in this
        // order is the one reported.
        if (id == null) throw o7.d_2.F(reader, "id")
        if (isAnime == null) throw o7.d_2.F(reader, "isAnime")
        if (isManga == null) throw o7.d_2.F(reader, "isManga")
        if (isRanobe == null) throw o7.d_2.F(reader, "isRanobe")
        if (name == null) throw o7.d_2.F(reader, "name")
        if (url == null) throw o7.d_2.F(reader, "url")

        return Character(
            id = id,
            isAnime = isAnime,
            isManga = isManga,
            isRanobe = isRanobe,
            japanese = japanese,
            name = name,
            url = url,
            russian = russian,
            poster = poster
        )
    }
}
