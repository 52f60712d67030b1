package com.nortevik.data.model

import serialization.JsonName

/**
 * The groupedId is a String, unlike the numeric id; size is a Long.
 */
data class Status(

    @JsonName(name = "id")
    val id: Long,

    @JsonName(name = "grouped_id")
    val groupedId: String,

    @JsonName(name = "name")
    val name: String,

    @JsonName(name = "size")
    val size: Long,

    @JsonName(name = "type")
    val type: String,
)
