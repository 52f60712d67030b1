/*
 * Describes a character in a role entry: flags for the media it appears in, names, URL and
 * optional poster.
 */
package app.anime

data class Character(
    val id: String,
    val isAnime: Boolean,
    val isManga: Boolean,
    val isRanobe: Boolean,
    val japanese: String?,
    val name: String,
    val url: String,
    val russian: String?,
    val poster: Poster?
)
