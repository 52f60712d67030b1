/*
 * Holds one named integer value from a score statistics entry.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class ScoreStatsItem(

    @Json(name = "name")
    val name: String,

    @Json(name = "value")
    val value: Int,
)
