package com.nortevik.data.model

import serialization.JsonName

/**
 * The Kotlin name items maps to the JSON key anime.
 */
data class StatsItemHolder(

    @JsonName(name = "anime")
    val items: List<StatsItem>,
)
