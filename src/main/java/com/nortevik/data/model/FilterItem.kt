package com.nortevik.data.model

/** An entry of the filter.json asset; type is a FilterType value. */
data class FilterItem(val id: String, val name: String, val type: String)
