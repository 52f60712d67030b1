/*
 * Reads an anime poster object with an id and two image URLs into an AnimePoster; all three
 * strings are required. AnimeAdapter uses it for its optional poster field.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import app.anime.AnimePoster

object UrlsAdapter : ResponseAdapter<AnimePoster> {
    val RESPONSE_NAMES: List<String> = listOf("id", "originalUrl", "mainUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimePoster {
        var id: String? = null
        var originalUrl: String? = null
        var mainUrl: String? = null

        // Keys may arrive in any order, and a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each index is the key's position in RESPONSE_NAMES, and StringAdapter needs a
                // non-null string.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Checks run id, then originalUrl, then mainUrl, so an object holding only mainUrl reports
        // id.
        if (id == null) {
            throw missingField(reader, "id")
        }
        if (originalUrl == null) {
            throw missingField(reader, "originalUrl")
        }
        if (mainUrl == null) {
            throw missingField(reader, "mainUrl")
        }

        return AnimePoster(
            id = id,
            originalUrl = originalUrl,
            mainUrl = mainUrl
        )
    }
}
