package com.nortevik.data.model

import serialization.JsonName

/** A genre as the REST list names it; kind is "anime" or "manga". */
data class GenreRemote(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "kind") val kind: String,
)
