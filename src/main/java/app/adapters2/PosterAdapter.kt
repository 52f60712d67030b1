/*
 * Reads a poster object with a preview URL and an original URL into a Poster; both strings are
 * required. MediaBasicAdapter uses it for the optional character poster.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import app.anime.Poster

object PosterAdapter : ResponseAdapter<Poster> {
    val RESPONSE_NAMES: List<String> = listOf("previewUrl", "originalUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Poster {
        var previewUrl: String? = null
        var originalUrl: String? = null

        // Fields may come in either order; the loop ends when selectName returns an index other
        // than 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> previewUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // previewUrl is checked first, so an empty object reports previewUrl rather than
        // originalUrl.
        if (previewUrl == null) {
            throw missingField(reader, "previewUrl")
        }
        if (originalUrl == null) {
            throw missingField(reader, "originalUrl")
        }

        return Poster(
            previewUrl = previewUrl,
            originalUrl = originalUrl
        )
    }
}
