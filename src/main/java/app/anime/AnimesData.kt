/*
 * Wraps the list of anime details that the Details query returns, as Apollo query data.
 */
package app.anime

import com.apollographql.apollo.api.Query

data class AnimesData(
    val animes: List<AnimeDetails>,
) : Query.Data {
    override fun toString(): String = "Data(animes=$animes)"
}
