/*
 * Pairs a GraphQL typename with a HomeAnime entry; these make up the ongoing list of
 * MultiQueryData.
 */
package app.anime

import anime.graphql.HomeAnime

data class HomeAnimeContainer(
    val typename: String,
    val homeAnime: HomeAnime,
) {
    override fun toString(): String = "C(__typename=$typename, homeAnime=$homeAnime)"
}
