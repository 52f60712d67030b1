/*
 * Builds an AiredOnResponse from a JSON object whose only read field is "date", kept as an untyped
 * value that may be null.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.anime.AiredOnResponse

object AiredOnAdapter : ResponseAdapter<AiredOnResponse> {
    val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AiredOnResponse {
        var date: Any? = null
        
        // The loop ends once selectName gives anything but index 0; a repeated "date" key leaves
        // only its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return AiredOnResponse(date = date)
    }
}
