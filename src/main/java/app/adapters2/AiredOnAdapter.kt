package app.adapters2

import f3.W
import app.anime.AiredOnResponse

/**
 * Same shape as DateAdapter but builds AiredOnResponse; date stays null when absent.
 */
object AiredOnAdapter : b3.a_2<AiredOnResponse> {
    val RESPONSE_NAMES: List<String> = listOf("date")

    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): AiredOnResponse {
        var date: Any? = null
        
        while (reader.W(RESPONSE_NAMES) == 0) {
            date = b3.c_2.g.d(reader, customScalarAdapters)
        }
        
        return AiredOnResponse(date = date)
    }
}
