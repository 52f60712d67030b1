/*
 * Carries the summary of a related anime: names, kind, status, score, episode counts, dates,
 * poster and description. Its fields mirror the anime selection under related in the Details query
 * document.
 */
package app.anime

import types.AnimeKind
import types.AnimeStatus

data class AnimeInfo(
    val id: String,
    val name: String,
    val russian: String?,
    val english: String?,
    val url: String,
    val kind: AnimeKind?,
    val status: AnimeStatus?,
    val score: Double?,
    val episodes: Int,
    val episodesAired: Int,
    val nextEpisodeAt: Any?,
    val airedOn: DateResponse?,
    val releasedOn: AiredOnResponse?,
    val poster: AnimePoster?,
    val description: String?,
    val descriptionHtml: String?
) {
    /**
     * The label printed is Anime1 rather than the class name, and every field appears in
     * declaration order.
     */
    override fun toString(): String =
        "Anime1(id=$id, name=$name, russian=$russian, english=$english, url=$url, kind=$kind, " +
            "status=$status, score=$score, episodes=$episodes, episodesAired=$episodesAired, " +
            "nextEpisodeAt=$nextEpisodeAt, airedOn=$airedOn, releasedOn=$releasedOn, poster=$poster, " +
            "description=$description, descriptionHtml=$descriptionHtml)"
}
