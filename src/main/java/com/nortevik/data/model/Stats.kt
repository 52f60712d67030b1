/*
 * Groups status totals with score and type statistics, both read through StatsItemHolder.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class Stats(

    @Json(name = "full_statuses")
    val fullStatuses: FullStatuses,

    @Json(name = "scores")
    val scores: StatsItemHolder,

    @Json(name = "types")
    val types: StatsItemHolder,
)
