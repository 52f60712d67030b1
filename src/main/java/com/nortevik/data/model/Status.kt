/*
 * Maps one status entry, reading grouped_id as a string and size as a Long.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class Status(

    @Json(name = "id")
    val id: Long,

    @Json(name = "grouped_id")
    val groupedId: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "size")
    val size: Long,

    @Json(name = "type")
    val type: String,
)
