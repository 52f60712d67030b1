/*
 * Turns one anime JSON object into an AnimeInfo by walking its fields with selectName and sending
 * each to a per-field adapter. Scalars go through Apollo's built-in adapters, kind and status
 * through AnimeEnumAdapters, and the nested airedOn, releasedOn and poster objects through
 * DateAdapter, AiredOnAdapter and UrlsAdapter. Values collect in local nullable variables until
 * the loop ends. Five required fields are then checked before the AnimeInfo is built.
 * RelatedAdapter calls this adapter for each related entry's "anime" object.
 */
package app.adapters2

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
object AnimeAdapter : ResponseAdapter<AnimeInfo> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match by that
     * position, so the order here must stay in step. For example, "score" sits at index 7, so
     * branch 7 reads it as a nullable Double; inserting a name earlier would shift every later
     * branch.
     */
    val RESPONSE_NAMES = listOf(
        "id", "name", "russian", "english",
        "url", "kind", "status", "score",
        "episodes", "episodesAired", "nextEpisodeAt", "airedOn",
        "releasedOn", "poster", "description", "descriptionHtml"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeInfo {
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

        // Loops until selectName returns an index that no branch handles, which breaks out, so
        // fields may arrive in any order.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> english = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null through as a null kind or status instead of passing
                // it to the enum adapter.
                5 -> kind = AnimeEnumAdapters.kind.nullable().fromJson(reader, customScalarAdapters)
                6 -> status = AnimeEnumAdapters.status.nullable().fromJson(reader, customScalarAdapters)
                7 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                8 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> episodesAired = IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> nextEpisodeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) wraps the nested object so that DateAdapter's own loop runs inside
                // it; both date objects may be null.
                11 -> airedOn = DateAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                12 -> releasedOn = AiredOnAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                13 -> poster = UrlsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                14 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only the fields read with non-null adapters are checked. An absent one throws, and the
        // first absent field in this order is the one reported: missing url and episodes reports
        // url.
        if (id == null) throw missingField(reader, "id")
        if (name == null) throw missingField(reader, "name")
        if (url == null) throw missingField(reader, "url")
        if (episodes == null) throw missingField(reader, "episodes")
        if (episodesAired == null) throw missingField(reader, "episodesAired")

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
