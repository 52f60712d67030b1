package app.calendar

/**
 * CalendarUiMapper fills id with the anime's aired-on timestamp.
 */
data class CalendarUiModel(
    val id: Long,
    val name: String,
    val ongoingEpisode: Int,
    val type: String,
    val score: String,
    val time: String,
    val logoUrl: String
)
