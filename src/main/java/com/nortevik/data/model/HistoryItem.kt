/*
 * Holds the target entry nested in a history record, including its image links.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class HistoryItem(

    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "russian")
    val russian: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "image")
    val imageRemote: ImageRemote,
)
