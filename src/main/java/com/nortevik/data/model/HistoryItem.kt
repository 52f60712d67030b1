package com.nortevik.data.model

import serialization.JsonName

/**
 * Target of a history entry; its image is required, while the target itself is optional.
 */
data class HistoryItem(

    @JsonName(name = "id")
    val id: Long,

    @JsonName(name = "name")
    val name: String,

    @JsonName(name = "russian")
    val russian: String,

    @JsonName(name = "url")
    val url: String,

    @JsonName(name = "image")
    val imageRemote: ImageRemote,
)
