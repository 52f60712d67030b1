package com.nortevik.data.model

import serialization.JsonName

/**
 * The anime field defaults to null, so consumers must handle relations without one.
 */
data class RelatedItemRemote(

    @JsonName(name = "relation")
    val relation: String,

    @JsonName(name = "relation_russian")
    val relationRussian: String,

    @JsonName(name = "anime")
    val anime: AnimeBriefRemote? = null,
)
