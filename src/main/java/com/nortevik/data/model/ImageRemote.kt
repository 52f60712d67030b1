package com.nortevik.data.model

import serialization.JsonName

/**
 * Plain class, so equals is identity-based; HistoryItem equality compares images by reference.
 */
class ImageRemote {

    @JsonName(name = "original")
    var original: String = ""

    @JsonName(name = "preview")
    var preview: String = ""

    @JsonName(name = "x160")
    var x160: String = ""

    @JsonName(name = "x96")
    var x96: String = ""

    @JsonName(name = "x48")
    var x48: String = ""
}
