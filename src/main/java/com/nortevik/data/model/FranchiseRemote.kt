package com.nortevik.data.model

import com.squareup.moshi.Json

/** An anime's franchise: its titles in the order they aired. */
data class FranchiseRemote(@Json(name = "nodes") val nodes: List<FranchiseNodeRemote>)

data class FranchiseNodeRemote(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "kind") val kind: String? = null,
)
