/*
 * Reads a JSON object's "date" field as an untyped, possibly null value and wraps it in a
 * DateResponse; no field is required.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.anime.DateResponse

object DateAdapter : ResponseAdapter<DateResponse> {
    val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateResponse {
        var date: Any? = null
        
        // If "date" is absent, the loop exits on the first call and the result holds a null date.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return DateResponse(date = date)
    }
}
