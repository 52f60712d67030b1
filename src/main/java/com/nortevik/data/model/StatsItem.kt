/*
 * Holds one name and integer value pair for StatsItemHolder lists.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class StatsItem(

    @Json(name = "name")
    val name: String,

    @Json(name = "value")
    val value: Int,
)
