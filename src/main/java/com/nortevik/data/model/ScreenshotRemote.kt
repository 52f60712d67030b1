/*
 * Holds the original and preview address strings of one screenshot.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

data class ScreenshotRemote(

    @Json(name = "original")
    val original: String,

    @Json(name = "preview")
    val preview: String,
)
