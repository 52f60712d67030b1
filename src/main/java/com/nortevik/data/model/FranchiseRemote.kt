package com.nortevik.data.model

import serialization.JsonName

/** An anime's franchise: its titles in the order they aired. */
data class FranchiseRemote(@JsonName(name = "nodes") val nodes: List<FranchiseNodeRemote>)

data class FranchiseNodeRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "year") val year: Int? = null,
    @JsonName(name = "kind") val kind: String? = null,
)
