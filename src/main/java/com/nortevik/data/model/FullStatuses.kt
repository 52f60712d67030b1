package com.nortevik.data.model

import serialization.JsonName

/** The user's rate counts by status, under the JSON key anime. */
data class FullStatuses(
    @JsonName(name = "anime") val anime: List<Status>,
)
