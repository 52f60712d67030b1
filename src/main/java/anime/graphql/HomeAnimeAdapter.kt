package anime.graphql

import f3.W

import app.typeadapter.AnimeEnumAdapters
import types.AnimeKind
import types.AnimeStatus

public object HomeAnimeAdapter : b3.a_2<HomeAnime> {
  /**
   * Delegates to readHomeAnime, which callers can also use directly.
   */
  override fun d(reader: f3.e_2, customScalarAdapters: b3.h): HomeAnime =
      readHomeAnime(reader, customScalarAdapters)


  /**
   * Order must match the when branches in readHomeAnime: index 0 is id, 15 is descriptionHtml.
   */
  public val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "russian",
    "english",
    "url",
    "kind",
    "status",
    "score",
    "episodes",
    "episodesAired",
    "nextEpisodeAt",
    "airedOn",
    "releasedOn",
    "poster",
    "description",
    "descriptionHtml"
  )

  public fun readHomeAnime(reader: f3.e_2, customScalarAdapters: b3.h):
      HomeAnime {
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
    var airedOn: AiredOn? = null
    var releasedOn: ReleasedOn? = null
    var poster: Poster? = null
    var description: String? = null
    var descriptionHtml: String? = null
    while (true) {
      // Any result outside 0..15 ends the loop; a repeated field keeps its last value read.
      when (reader.W(FIELD_NAMES)) {
        0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
        1 -> name = b3.c_2.a.d(reader, customScalarAdapters)
        2 -> russian = b3.c_2.e.d(reader, customScalarAdapters)
        3 -> english = b3.c_2.e.d(reader, customScalarAdapters)
        4 -> url = b3.c_2.a.d(reader, customScalarAdapters)
        // kind and status are decoded via EnumAdapters rather than read directly.
        5 -> kind = b3.c_2.a(AnimeEnumAdapters.kind)
            .d(reader, customScalarAdapters)
        6 -> status = b3.c_2.a(AnimeEnumAdapters.status)
            .d(reader, customScalarAdapters)
        7 -> score = b3.c_2.f.d(reader, customScalarAdapters)
        8 -> episodes = b3.c_2.b.d(reader, customScalarAdapters)
        9 -> episodesAired = b3.c_2.b.d(reader, customScalarAdapters)
        10 -> nextEpisodeAt = b3.c_2.g.d(reader, customScalarAdapters)
        // Nested objects are read through their own adapters, which stop at the first key outside
        // their KEYS.
        11 -> airedOn = b3.c_2.a(b3.c_2.b(AiredOnAdapter,
            false)).d(reader, customScalarAdapters)
        12 -> releasedOn = b3.c_2.a(b3.c_2.b(ReleasedOnAdapter,
            false)).d(reader, customScalarAdapters)
        13 -> poster = b3.c_2.a(b3.c_2.b(PosterAdapter,
            false)).d(reader, customScalarAdapters)
        14 -> description = b3.c_2.e.d(reader, customScalarAdapters)
        15 -> descriptionHtml = b3.c_2.e.d(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, name, url, episodes and episodesAired fall back to o7.d_2.F; the rest stay null
    // when absent.
    return HomeAnime(
      id = id ?: o7.d_2.F(reader, "id"),
      name = name ?: o7.d_2.F(reader, "name"),
      russian = russian,
      english = english,
      url = url ?: o7.d_2.F(reader, "url"),
      kind = kind,
      status = status,
      score = score,
      episodes = episodes ?: o7.d_2.F(reader, "episodes"),
      episodesAired = episodesAired ?: o7.d_2.F(reader, "episodesAired"),
      nextEpisodeAt = nextEpisodeAt,
      airedOn = airedOn,
      releasedOn = releasedOn,
      poster = poster,
      description = description,
      descriptionHtml = descriptionHtml
    )
  }
}
