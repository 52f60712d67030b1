package com.nortevik.data.model

import com.squareup.moshi.Json

/** A genre as the REST list names it; kind is "anime" or "manga". */
data class GenreRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "kind") val kind: String,
)
