package app.anime

import graphql.OperationData

/**
 * Root result of the Details query; toString prints the label Data.
 */
data class AnimesData(
    val animes: List<AnimeDetails>,
) : OperationData {
    override fun toString(): String = "Data(animes=$animes)"
}
