/*
 * Describes one related entry; the nested anime defaults to null when the key is absent.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class RelatedItemRemote(

    @Json(name = "relation")
    val relation: String,

    @Json(name = "relation_russian")
    val relationRussian: String,

    @Json(name = "anime")
    val anime: AnimeBriefRemote? = null,
)
