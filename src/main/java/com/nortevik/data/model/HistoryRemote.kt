/*
 * Maps one history record; the JSON key target becomes historyItem and may be absent.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class HistoryRemote(

    @Json(name = "id")
    val id: Long,

    @Json(name = "description")
    val description: String,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "target")
    val historyItem: HistoryItem? = null,
)
