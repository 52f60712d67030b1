package com.nortevik.data.model

import serialization.JsonName

/** An anime as the REST lists name it. */
data class AnimeBriefRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "russian") val russian: String? = null,
    @JsonName(name = "image") val image: ImageRemote? = null,
    @JsonName(name = "url") val url: String,
    @JsonName(name = "kind") val kind: String? = null,
    @JsonName(name = "score") val score: Float = 0f,
    @JsonName(name = "status") val status: String? = null,
    @JsonName(name = "episodes") val episodes: Int = 0,
    @JsonName(name = "episodes_aired") val episodesAired: Int = 0,
    @JsonName(name = "aired_on") val airedOn: String? = null,
    @JsonName(name = "released_on") val releasedOn: String? = null,
    /** The signed-in user's rate of it, in the answer about one anime. */
    @JsonName(name = "user_rate") val userRate: UserRateRemote? = null,
)
