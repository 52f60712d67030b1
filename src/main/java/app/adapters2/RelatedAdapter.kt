package app.adapters2

import f3.W
import f3.q
import app.anime.AnimeInfo
import app.anime.RelatedAnime
import app.anime.RelationKind

/**
 * Related -> app.anime.RelatedAnime
 */
object RelatedAdapter : b3.a_2<RelatedAnime> {
    val RESPONSE_NAMES = listOf("id", "relationKind", "relationText", "anime")

    /**
     * anime is optional; id, relationKind and relationText must be present.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): RelatedAnime {
        var id: String? = null
        var relationKind: RelationKind? = null
        var relationText: String? = null
        var anime: AnimeInfo? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> {
                    // Values not matching any known kind map to UNKNOWN__
                    val rawValue = reader.q()!!
                    relationKind = RelationKind.entries.find { it.rawValue == rawValue } ?: RelationKind.UNKNOWN__
                }
                2 -> relationText = b3.c_2.a.d(reader, customScalarAdapters)
                3 -> anime = b3.c_2.a(b3.c_2.b(AnimeAdapter, false)).d(reader, customScalarAdapters)
                else -> break
            }
        }

        if (id == null) throw o7.d_2.F(reader, "id")
        // Once branch 1 runs, relationKind is never null because unknown values fall back, so this
        // fires only when the field is absent.
        if (relationKind == null) throw o7.d_2.F(reader, "relationKind")
        if (relationText == null) throw o7.d_2.F(reader, "relationText")

        return RelatedAnime(id, relationKind, relationText, anime)
    }
}
