package app.anime

import com.nortevik.data.model.CalendarRemote
import http.HttpGet
import network.ApiCall

interface CalendarApi {

    /** The coming episodes of the next two weeks, soonest first. */
    @HttpGet("calendar")
    fun getCalendar(): ApiCall<List<CalendarRemote>>
}
