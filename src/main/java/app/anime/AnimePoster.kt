/*
 * Holds a related anime's poster id and two image URLs, printed under the label Poster1.
 */
package app.anime

data class AnimePoster(
    val id: String,
    val originalUrl: String,
    val mainUrl: String
) {
    override fun toString(): String = "Poster1(id=$id, originalUrl=$originalUrl, mainUrl=$mainUrl)"
}
