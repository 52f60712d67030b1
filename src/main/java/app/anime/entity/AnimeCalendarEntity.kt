package app.anime.entity

/** One coming episode of the airing schedule; the time is in epoch milliseconds. */
data class AnimeCalendarEntity(
    val duration: Int,
    val nextEpisode: Int,
    val nextEpisodeAtTimestamp: Long,
    val anime: AnimeBriefEntity,
)
