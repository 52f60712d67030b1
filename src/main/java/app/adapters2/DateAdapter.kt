package app.adapters2

import f3.W
import app.anime.DateResponse

object DateAdapter : b3.a_2<DateResponse> {
    val RESPONSE_NAMES: List<String> = listOf("date")

    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): DateResponse {
        var date: Any? = null
        
        // The loop stops on the first result other than 0, leaving date null if the field is
        // absent.
        while (reader.W(RESPONSE_NAMES) == 0) {
            date = b3.c_2.g.d(reader, customScalarAdapters)
        }
        
        return DateResponse(date = date)
    }
}
