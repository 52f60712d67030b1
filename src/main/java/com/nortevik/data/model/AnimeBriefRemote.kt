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
    /** The synopsis, plain and as HTML, and the videos, in the answer about one anime. */
    @JsonName(name = "description") val description: String? = null,
    @JsonName(name = "description_html") val descriptionHtml: String? = null,
    @JsonName(name = "videos") val videos: List<VideoRemote> = emptyList(),
)

/** A video of an anime: its page, player and image on the hosting site. */
data class VideoRemote(
    @JsonName(name = "id") val id: Int,
    @JsonName(name = "name") val name: String? = null,
    @JsonName(name = "player_url") val playerUrl: String? = null,
    @JsonName(name = "url") val url: String,
    @JsonName(name = "image_url") val imageUrl: String? = null,
    @JsonName(name = "kind") val kind: String? = null,
    @JsonName(name = "hosting") val hosting: String? = null,
)
