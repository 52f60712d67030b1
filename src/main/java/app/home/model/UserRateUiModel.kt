package app.home.model

/** One of the user's "watching" rates as its card shows it: [watched] of [total] episodes. */
data class UserRateUiModel(
    val id: Long,
    val animeId: Long,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val score: Int,
    val watched: Int,
    val total: Int,
)
