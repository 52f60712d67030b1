package com.nortevik.data.model

import serialization.JsonName

/** A character (or a voice actor) as the lists name it. */
data class CharacterRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "russian") val russian: String? = null,
    @JsonName(name = "image") val image: ImageRemote? = null,
    @JsonName(name = "url") val url: String,
)

/** A character's page: its description, voice actors and anime. */
data class CharacterDetailsRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "russian") val russian: String? = null,
    @JsonName(name = "image") val image: ImageRemote? = null,
    @JsonName(name = "url") val url: String,
    @JsonName(name = "description") val description: String? = null,
    @JsonName(name = "description_html") val descriptionHtml: String? = null,
    @JsonName(name = "seyu") val seyuList: List<CharacterRemote> = emptyList(),
    @JsonName(name = "animes") val animeList: List<AnimeBriefRemote> = emptyList(),
)
