/*
 * Wraps the list found under the JSON key anime as items.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class StatsItemHolder(

    @Json(name = "anime")
    val items: List<StatsItem>,
)
