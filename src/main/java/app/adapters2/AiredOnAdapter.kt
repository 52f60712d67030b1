package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.anime.AiredOnResponse

/**
 * Same shape as DateAdapter but builds AiredOnResponse; date stays null when absent.
 */
object AiredOnAdapter : Adapter<AiredOnResponse> {
    val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AiredOnResponse {
        var date: Any? = null
        
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return AiredOnResponse(date = date)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AiredOnResponse) {
        throw UnsupportedOperationException("response adapters only read")
    }
}
