package com.nortevik.data.model

import serialization.JsonName

/** A user's profile. */
data class UserRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "nickname") val nickname: String,
    @JsonName(name = "avatar") val avatar: String,
    @JsonName(name = "name") val name: String? = null,
    @JsonName(name = "sex") val sex: String? = null,
    @JsonName(name = "last_online") val lastOnline: String? = null,
    @JsonName(name = "stats") val stats: Stats? = null,
)
