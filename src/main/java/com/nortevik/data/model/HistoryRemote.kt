package com.nortevik.data.model

import serialization.JsonName

/**
 * The target defaults to null, so consumers must handle entries without one.
 */
data class HistoryRemote(

    @JsonName(name = "id")
    val id: Long,

    @JsonName(name = "description")
    val description: String,

    @JsonName(name = "created_at")
    val createdAt: String,

    @JsonName(name = "target")
    val historyItem: HistoryItem? = null,
)
