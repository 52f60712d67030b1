package com.nortevik.data.model

import com.squareup.moshi.Json

/** A user's profile. */
data class UserRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "nickname") val nickname: String,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sex") val sex: String? = null,
    @Json(name = "last_online") val lastOnline: String? = null,
    @Json(name = "stats") val stats: Stats? = null,
)
