package com.nortevik.data.model

import serialization.JsonName

/**
 * Scores and types share StatsItemHolder, so both read their list from the anime key.
 */
data class Stats(

    @JsonName(name = "full_statuses")
    val fullStatuses: FullStatuses,

    @JsonName(name = "scores")
    val scores: StatsItemHolder,

    @JsonName(name = "types")
    val types: StatsItemHolder,
)
