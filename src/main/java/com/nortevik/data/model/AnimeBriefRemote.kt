package com.nortevik.data.model

import com.squareup.moshi.Json

/** An anime as the REST lists name it. */
data class AnimeBriefRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "russian") val russian: String? = null,
    @Json(name = "image") val image: ImageRemote? = null,
    @Json(name = "url") val url: String,
    @Json(name = "kind") val kind: String? = null,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "status") val status: String? = null,
    @Json(name = "episodes") val episodes: Int = 0,
    @Json(name = "episodes_aired") val episodesAired: Int = 0,
    @Json(name = "aired_on") val airedOn: String? = null,
    @Json(name = "released_on") val releasedOn: String? = null,
    /** The signed-in user's rate of it, in the answer about one anime. */
    @Json(name = "user_rate") val userRate: UserRateRemote? = null,
    /** The synopsis, plain and as HTML, and the videos, in the answer about one anime. */
    @Json(name = "description") val description: String? = null,
    @Json(name = "description_html") val descriptionHtml: String? = null,
    @Json(name = "videos") val videos: List<VideoRemote> = emptyList(),
)

/** A video of an anime: its page, player and image on the hosting site. */
data class VideoRemote(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "player_url") val playerUrl: String? = null,
    @Json(name = "url") val url: String,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "kind") val kind: String? = null,
    @Json(name = "hosting") val hosting: String? = null,
)
