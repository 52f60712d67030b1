package com.nortevik.data.model

import serialization.JsonName

/**
 * Plain class, so equals is identity-based; HistoryItem equality compares images by reference.
 */
class ImageRemote {

    @JsonName(name = "original")
    val original: String = ""

    @JsonName(name = "preview")
    val preview: String = ""

    @JsonName(name = "x160")
    val x160: String = ""

    @JsonName(name = "x96")
    val x96: String = ""

    @JsonName(name = "x48")
    val x48: String = ""
}
