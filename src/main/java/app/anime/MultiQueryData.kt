/*
 * Holds the results of one combined query: an ongoing list plus three HomeAnimeHolder lists,
 * printed as c, q1, q2 and q3.
 */
package app.anime

import com.apollographql.apollo.api.Query

data class MultiQueryData(
    val ongoing: List<HomeAnimeContainer>,
    val queryOne: List<HomeAnimeHolder>,
    val queryTwo: List<HomeAnimeHolder>,
    val queryThree: List<HomeAnimeHolder>,
) : Query.Data {
    override fun toString(): String =
        "Data(c=$ongoing, q1=$queryOne, q2=$queryTwo, q3=$queryThree)"
}
