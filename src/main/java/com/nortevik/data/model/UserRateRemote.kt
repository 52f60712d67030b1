package com.nortevik.data.model

import com.squareup.moshi.Json

/** One of the user's rates, with the anime it rates. */
data class UserRateRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "target_id") val targetId: Long,
    @Json(name = "score") val score: Int,
    @Json(name = "status") val status: String,
    @Json(name = "episodes") val episodes: Int,
    @Json(name = "rewatches") val rewatches: Int,
    @Json(name = "text") val text: String? = null,
    @Json(name = "text_html") val textHtml: String? = null,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "anime") val anime: AnimeBriefRemote? = null,
)

/** The body of a rate create or update: the fields sent, under "user_rate". */
data class UserRateRequest(
    @Json(name = "user_rate") val userRate: Map<String, Any>,
)
