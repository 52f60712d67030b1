package com.nortevik.data.model

import serialization.JsonName

/**
 * Both URLs are required strings, unlike ImageRemote's empty-string defaults.
 */
data class ScreenshotRemote(

    @JsonName(name = "original")
    val original: String,

    @JsonName(name = "preview")
    val preview: String,
)
