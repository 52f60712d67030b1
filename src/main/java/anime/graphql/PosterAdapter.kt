/*
 * Reads a poster JSON object by matching its keys against KEYS, collecting three required string
 * fields and building a Poster once the keys run out.
 */
package anime.graphql

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

public object PosterAdapter : ResponseAdapter<Poster> {
  public val KEYS: List<String> = listOf(
    "id",
    "originalUrl",
    "mainUrl"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Poster {
    // These start null so the build step can detect keys the object never had.
    var id: String? = null
    var originalUrl: String? = null
    var mainUrl: String? = null
    while (true) {
      // Indices follow the order of KEYS; a repeated key keeps its last value, and any other
      // result ends the loop.
      when (reader.selectName(KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields never read fall back to missingField with their name.
    return Poster(
      id = id ?: missingField(reader, "id"),
      originalUrl = originalUrl ?: missingField(reader, "originalUrl"),
      mainUrl = mainUrl ?: missingField(reader, "mainUrl")
    )
  }
}
