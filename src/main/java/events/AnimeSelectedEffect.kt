package events

/** A title was chosen in a list: its details open. */
data class AnimeSelectedEffect(val animeId: Long, val title: String) : AuthEffect
