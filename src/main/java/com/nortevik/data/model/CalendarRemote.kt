package com.nortevik.data.model

import com.squareup.moshi.Json

/** One coming episode of the airing schedule. */
data class CalendarRemote(
    @Json(name = "next_episode") val nextEpisode: Int? = null,
    @Json(name = "next_episode_at") val nextEpisodeAt: String? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "anime") val anime: AnimeBriefRemote? = null,
)
