package app.anime

import anime.graphql.HomeAnime

data class HomeAnimeHolder(
    val typename: String,
    val homeAnime: HomeAnime,
) {
    /**
     * Same shape as HomeAnimeContainer; toString prints the label Q1.
     */
    override fun toString(): String = "Q1(__typename=$typename, homeAnime=$homeAnime)"
}

// The three seasons' lists (q1, q2, q3) share this shape.
typealias HomeAnimeValue = HomeAnimeHolder
typealias HomeAnimeRef = HomeAnimeHolder
