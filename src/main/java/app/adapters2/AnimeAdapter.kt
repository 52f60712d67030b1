package app.adapters2

import f3.W
import app.anime.AiredOnResponse
import app.anime.AnimeInfo
import app.anime.AnimeKind
import app.anime.AnimePoster
import app.anime.AnimeStatus
import app.anime.DateResponse
import app.typeadapter.AnimeEnumAdapters

/**
 * Anime -> app.anime.AnimeInfo
 */
object AnimeAdapter : b3.a_2<AnimeInfo> {
    /**
     * Each name's index is its branch number in d, so reordering or inserting here means
     * renumbering the when below.
     */
    val RESPONSE_NAMES = listOf(
        "id", "name", "russian", "english",
        "url", "kind", "status", "score",
        "episodes", "episodesAired", "nextEpisodeAt", "airedOn",
        "releasedOn", "poster", "description", "descriptionHtml"
    )

    /**
     * Fields absent from the response stay null; only id, name, url, episodes and episodesAired
     * are mandatory and are checked after the loop.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): AnimeInfo {
        var id: String? = null
        var name: String? = null
        var russian: String? = null
        var english: String? = null
        var url: String? = null
        var kind: AnimeKind? = null
        var status: AnimeStatus? = null
        var score: Double? = null
        var episodes: Int? = null
        var episodesAired: Int? = null
        var nextEpisodeAt: Any? = null
        var airedOn: DateResponse? = null
        var releasedOn: AiredOnResponse? = null
        var poster: AnimePoster? = null
        var description: String? = null
        var descriptionHtml: String? = null

        while (true) {
            // Any index outside 0..15 ends the loop; break exits the while, not just the when.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> name = b3.c_2.a.d(reader, customScalarAdapters)
                2 -> russian = b3.c_2.e.d(reader, customScalarAdapters)
                3 -> english = b3.c_2.e.d(reader, customScalarAdapters)
                4 -> url = b3.c_2.a.d(reader, customScalarAdapters)
                5 -> kind = b3.c_2.a(AnimeEnumAdapters.kind).d(reader, customScalarAdapters)
                6 -> status = b3.c_2.a(AnimeEnumAdapters.status).d(reader, customScalarAdapters)
                7 -> score = b3.c_2.f.d(reader, customScalarAdapters)
                8 -> episodes = b3.c_2.b.d(reader, customScalarAdapters)
                9 -> episodesAired = b3.c_2.b.d(reader, customScalarAdapters)
                10 -> nextEpisodeAt = b3.c_2.g.d(reader, customScalarAdapters)
                // airedOn and releasedOn read different adapters and types even though both carry
                // a date field.
                11 -> airedOn = b3.c_2.a(b3.c_2.b(DateAdapter, false)).d(reader, customScalarAdapters)
                12 -> releasedOn = b3.c_2.a(b3.c_2.b(AiredOnAdapter, false)).d(reader, customScalarAdapters)
                13 -> poster = b3.c_2.a(b3.c_2.b(UrlsAdapter, false)).d(reader, customScalarAdapters)
                14 -> description = b3.c_2.e.d(reader, customScalarAdapters)
                15 -> descriptionHtml = b3.c_2.e.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // Checks run after reading so a missing field is reported by name; nullable fields such as
        // kind or score pass through unchecked.
        if (id == null) throw o7.d_2.F(reader, "id")
        if (name == null) throw o7.d_2.F(reader, "name")
        if (url == null) throw o7.d_2.F(reader, "url")
        if (episodes == null) throw o7.d_2.F(reader, "episodes")
        if (episodesAired == null) throw o7.d_2.F(reader, "episodesAired")

        return AnimeInfo(
            id = id,
            name = name,
            russian = russian,
            english = english,
            url = url,
            kind = kind,
            status = status,
            score = score,
            episodes = episodes,
            episodesAired = episodesAired,
            nextEpisodeAt = nextEpisodeAt,
            airedOn = airedOn,
            releasedOn = releasedOn,
            poster = poster,
            description = description,
            descriptionHtml = descriptionHtml
        )
    }
}
