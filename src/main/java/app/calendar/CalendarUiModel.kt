package app.calendar

/** One entry of the calendar; [id] is the anime's. */
data class CalendarUiModel(
    val id: Long,
    val name: String,
    val ongoingEpisode: Int,
    val type: String,
    val score: String,
    val time: String,
    val logoUrl: String
)
