/*
 * Decodes one related-title entry into RelatedAnime, made of an id, a relation kind, a relation
 * text and an optional nested anime. The kind is matched by hand against the RelationKind raw
 * values. The anime object is handed to AnimeAdapter, so a related entry carries the full set of
 * anime fields.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import app.anime.AnimeInfo
import app.anime.RelatedAnime
import app.anime.RelationKind

/**
 * Related -> app.anime.RelatedAnime
 */
object RelatedAdapter : ResponseAdapter<RelatedAnime> {
    val RESPONSE_NAMES = listOf("id", "relationKind", "relationText", "anime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelatedAnime {
        var id: String? = null
        var relationKind: RelationKind? = null
        var relationText: String? = null
        var anime: AnimeInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The !! means a JSON null here throws at once, so the check below covers only a
                // missing relationKind key.
                1 -> {
                    // Values not matching any known kind map to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    relationKind = RelationKind.entries.find { it.rawValue == rawValue } ?: RelationKind.UNKNOWN__
                }
                2 -> relationText = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> anime = AnimeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // anime is left out of the checks, so a null or absent nested anime yields a RelatedAnime
        // with a null anime.
        if (id == null) throw missingField(reader, "id")
        if (relationKind == null) throw missingField(reader, "relationKind")
        if (relationText == null) throw missingField(reader, "relationText")

        return RelatedAnime(id, relationKind, relationText, anime)
    }
}
