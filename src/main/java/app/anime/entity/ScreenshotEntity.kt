/*
 * Immutable pair of strings, original and preview, for one screenshot.
 */
package app.anime.entity

data class ScreenshotEntity(
    val original: String,
    val preview: String,
)
