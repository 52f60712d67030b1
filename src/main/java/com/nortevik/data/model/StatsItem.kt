package com.nortevik.data.model

import serialization.JsonName

/**
 * The value is an Int, while Status.size uses Long.
 */
data class StatsItem(

    @JsonName(name = "name")
    val name: String,

    @JsonName(name = "value")
    val value: Int,
)
