package com.nortevik.data.model

import serialization.JsonName

/** One of the user's rates, with the anime it rates. */
data class UserRateRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "user_id") val userId: Long,
    @JsonName(name = "target_id") val targetId: Long,
    @JsonName(name = "score") val score: Int,
    @JsonName(name = "status") val status: String,
    @JsonName(name = "episodes") val episodes: Int,
    @JsonName(name = "rewatches") val rewatches: Int,
    @JsonName(name = "text") val text: String? = null,
    @JsonName(name = "text_html") val textHtml: String? = null,
    @JsonName(name = "created_at") val createdAt: String,
    @JsonName(name = "updated_at") val updatedAt: String,
    @JsonName(name = "anime") val anime: AnimeBriefRemote? = null,
)

/** The body of a rate create or update: the fields sent, under "user_rate". */
data class UserRateRequest(
    @JsonName(name = "user_rate") val userRate: Map<String, Any>,
)
