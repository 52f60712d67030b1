/*
 * Holds one anime's character roles, screenshots and related titles, and prints them under the
 * label Anime.
 */
package app.anime

data class AnimeDetails(
    val characterRoles: List<CharacterRole>?,
    val screenshots: List<Screenshot>,
    val related: List<RelatedAnime>?,
) {
    override fun toString(): String =
        "Anime(characterRoles=$characterRoles, screenshots=$screenshots, related=$related)"
}
