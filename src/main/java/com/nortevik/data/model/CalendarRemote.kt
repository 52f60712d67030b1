package com.nortevik.data.model

import serialization.JsonName

/** One coming episode of the airing schedule. */
data class CalendarRemote(
    @JsonName(name = "next_episode") val nextEpisode: Int? = null,
    @JsonName(name = "next_episode_at") val nextEpisodeAt: String? = null,
    @JsonName(name = "duration") val duration: Int? = null,
    @JsonName(name = "anime") val anime: AnimeBriefRemote? = null,
)
