/*
 * Maps a screenshot JSON object to a Screenshot holding an id and three image URLs. All four
 * strings are required. The loop collects them in any order, and the constructor call rejects any
 * that are left unset.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import app.anime.Screenshot

object ImageAdapter : ResponseAdapter<Screenshot> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "originalUrl",
        "x166Url",
        "x332Url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Screenshot {
        var id: String? = null
        var originalUrl: String? = null
        var x166Url: String? = null
        var x332Url: String? = null

        // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means
        // renumbering these branches.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> x166Url = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> x332Url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated top to bottom, so the first unset field in this order is the one
        // reported: with only id present, missingField names originalUrl.
        return Screenshot(
            id = id ?: throw missingField(reader, "id"),
            originalUrl = originalUrl ?: throw missingField(reader, "originalUrl"),
            x166Url = x166Url ?: throw missingField(reader, "x166Url"),
            x332Url = x332Url ?: throw missingField(reader, "x332Url")
        )
    }
}
