/*
 * Holds a screenshot id, the URL of its original image and the URLs of two sized variants.
 */
package app.anime

data class Screenshot(
    val id: String,
    val originalUrl: String,
    val x166Url: String,
    val x332Url: String
)
