/*
 * Holds image links by size; each mutable field keeps its non-null default when a key is missing.
 */
package com.nortevik.data.model

import com.squareup.moshi.Json

class ImageRemote {

    @Json(name = "original")
    var original: String = ""

    @Json(name = "preview")
    var preview: String = ""

    @Json(name = "x160")
    var x160: String = ""

    @Json(name = "x96")
    var x96: String = ""

    @Json(name = "x48")
    var x48: String = ""
}
