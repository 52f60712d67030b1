package app.remote

import app.mapper.CalendarMapper
import app.network.BaseSource

/**
 * Built by SourceFactory kind 0, which assigns sourceMapper right after construction.
 */
class CalendarSource(
    private val client: v6.a_2<*>,
    private val calendarMapper: CalendarMapper
) : BaseSource(0)
