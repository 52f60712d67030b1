package app.calendar

/** The entries of one day of the airing schedule, under its date header. */
data class CalendarSection(val releaseDate: String, val items: List<CalendarUiModel>)
