package app.anime.entity

/** One entry of the user's history: what was done to which anime, and when (epoch milliseconds). */
data class HistoryEntry(
    val id: Long,
    val title: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val watchedAtTimestamp: Long,
)
