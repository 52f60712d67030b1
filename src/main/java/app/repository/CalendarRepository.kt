package app.repository

import app.remote.CalendarSource

/** The airing schedule, as the web service answers it. */
class CalendarRepository(private val calendarSource: CalendarSource) {
    fun getCalendar() = calendarSource.getCalendar()
}
