/*
 * Turns one JSON object into a HomeAnime by walking its keys once, matching each against
 * FIELD_NAMES and handing the value to a scalar, enum or nested-object adapter. Values collect in
 * local nullable variables, and once the key walk ends the five required ones are checked and the
 * object is built. fromJson only forwards to readHomeAnime, which can also be called directly. The
 * nested airedOn, releasedOn and poster objects go through their own adapters, wrapped for object
 * reading and JSON null.
 */
package anime.graphql

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

import app.typeadapter.AnimeEnumAdapters
import types.AnimeKind
import types.AnimeStatus

public object HomeAnimeAdapter : ResponseAdapter<HomeAnime> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeAnime =
      readHomeAnime(reader, customScalarAdapters)


  /**
   * The position of each name here is the index that the when in readHomeAnime matches, so
   * reordering or inserting names must be mirrored in those branches.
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

  public fun readHomeAnime(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeAnime {
    // Every field starts null so that, after the loop, the code can tell which required keys never
    // appeared.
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
      // A key seen twice overwrites its earlier value, and any result outside 0 to 15 breaks the
      // loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> english = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        // kind and status use the app's own enum adapters made nullable, so a JSON null yields
        // null.
        5 -> kind = AnimeEnumAdapters.kind.nullable()
            .fromJson(reader, customScalarAdapters)
        6 -> status = AnimeEnumAdapters.status.nullable()
            .fromJson(reader, customScalarAdapters)
        7 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // For {"id":"7","name":"A","url":"/a","episodes":12}, episodesAired is still null after
        // the loop, so building the result calls missingField for it.
        8 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> episodesAired = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> nextEpisodeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // obj wraps the adapter so it reads a nested JSON object, and nullable passes a JSON null
        // through as null.
        11 -> airedOn = AiredOnAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        12 -> releasedOn = ReleasedOnAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        13 -> poster = PosterAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        14 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        15 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, name, url, episodes and episodesAired fall back to missingField; the rest stay null
    // when absent.
    return HomeAnime(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      russian = russian,
      english = english,
      url = url ?: missingField(reader, "url"),
      kind = kind,
      status = status,
      score = score,
      episodes = episodes ?: missingField(reader, "episodes"),
      episodesAired = episodesAired ?: missingField(reader, "episodesAired"),
      nextEpisodeAt = nextEpisodeAt,
      airedOn = airedOn,
      releasedOn = releasedOn,
      poster = poster,
      description = description,
      descriptionHtml = descriptionHtml
    )
  }
}
