package com.nortevik.data.model

import serialization.JsonName

/**
 * Same fields as StatsItem, but a separate type, so the two aren't interchangeable.
 */
data class ScoreStatsItem(

    @JsonName(name = "name")
    val name: String,

    @JsonName(name = "value")
    val value: Int,
)
