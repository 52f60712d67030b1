/*
 * Holds a character's preview and original image URLs, as selected under character poster.
 */
package app.anime

data class Poster(
    val previewUrl: String,
    val originalUrl: String
)
