/*
 * Reads a JSON object with an optional date key into a ReleasedOn, the same way AiredOnAdapter
 * builds an AiredOn.
 */
package anime.graphql

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader

public object ReleasedOnAdapter : ResponseAdapter<ReleasedOn> {
  public val KEYS: List<String> = listOf(
    "date"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReleasedOn {
    var date: Any? = null
    while (true) {
      // Only index 0 stores a value; the first result other than 0 returns immediately with
      // whatever date was read.
      if (reader.selectName(KEYS) == 0) date = NullableAnyAdapter.fromJson(reader,
          customScalarAdapters)
      else {
        return ReleasedOn(date = date)
      }
    }
  }
}
