/*
 * Links one related entry's relation kind and text to the summary of the other anime, which may be
 * null.
 */
package app.anime

import types.RelationKind

data class RelatedAnime(
    val id: String,
    val relationKind: RelationKind,
    val relationText: String,
    val anime: AnimeInfo?,
) {
    override fun toString(): String =
        "Related(id=$id, relationKind=$relationKind, relationText=$relationText, anime=$anime)"
}
