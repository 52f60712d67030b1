/*
 * Reads the detail block of one anime into AnimeDetails: character roles, screenshots and related
 * entries, each a list of objects handed to CharacterRoleAdapter, ImageAdapter and RelatedAdapter.
 * Only screenshots is required; the other two lists may be null or absent.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import app.anime.AnimeDetails
import app.anime.CharacterRole
import app.anime.RelatedAnime
import app.anime.Screenshot

object MediaDetailsAdapter : ResponseAdapter<AnimeDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
        "characterRoles",
        "screenshots",
        "related"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeDetails {
        var characterRoles: List<CharacterRole>? = null
        var screenshots: List<Screenshot>? = null
        var related: List<RelatedAnime>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The order list().nullable() makes the whole array optional, while its elements
                // must still be non-null objects.
                0 -> characterRoles = CharacterRoleAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                // Unlike its neighbours, screenshots is not wrapped in nullable(), which matches the
                // null check below.
                1 -> screenshots = ImageAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                2 -> related = RelatedAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing characterRoles or related passes through as null; only a screenshots key
        // absent from the object reaches this throw.
        if (screenshots == null) {
            throw missingField(reader, "screenshots")
        }

        return AnimeDetails(
            characterRoles = characterRoles,
            screenshots = screenshots,
            related = related
        )
    }
}
