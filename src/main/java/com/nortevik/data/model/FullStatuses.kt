package com.nortevik.data.model

import com.squareup.moshi.Json

/** The user's rate counts by status, under the JSON key anime. */
data class FullStatuses(
    @Json(name = "anime") val anime: List<Status>,
)
