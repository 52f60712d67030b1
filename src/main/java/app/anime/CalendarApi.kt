package app.anime

import com.nortevik.data.model.CalendarRemote
import retrofit2.http.GET
import retrofit2.Call

interface CalendarApi {

    /** The coming episodes of the next two weeks, soonest first. */
    @GET("calendar")
    fun getCalendar(): Call<List<CalendarRemote>>
}
