package com.nortevik.data.model

import com.squareup.moshi.Json

/** A character (or a voice actor) as the lists name it. */
data class CharacterRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "russian") val russian: String? = null,
    @Json(name = "image") val image: ImageRemote? = null,
    @Json(name = "url") val url: String,
)

/** A character's page: its description, voice actors and anime. */
data class CharacterDetailsRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "russian") val russian: String? = null,
    @Json(name = "image") val image: ImageRemote? = null,
    @Json(name = "url") val url: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "description_html") val descriptionHtml: String? = null,
    @Json(name = "seyu") val seyuList: List<CharacterRemote> = emptyList(),
    @Json(name = "animes") val animeList: List<AnimeBriefRemote> = emptyList(),
)
