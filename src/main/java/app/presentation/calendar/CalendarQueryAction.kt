package app.presentation.calendar

import app.calendar.CalendarEventHandler

/** The search bar's text, handed to the calendar's handler of [kind] (0: search text). */
internal class CalendarQueryAction(private val handler: CalendarEventHandler, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) = CalendarEventHandler(handler.fragment, kind).invoke(text)
}
