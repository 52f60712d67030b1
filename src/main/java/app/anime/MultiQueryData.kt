package app.anime

import graphql.OperationData

data class MultiQueryData(
    val characters: List<HomeAnimeContainer>,
    val queryOne: List<HomeAnimeHolder>,
    val queryTwo: List<HomeAnimeHolder>,
    val queryThree: List<HomeAnimeHolder>,
) : OperationData {
    /**
     * toString shortens the fields to c, q1, q2 and q3.
     */
    override fun toString(): String =
        "Data(c=$characters, q1=$queryOne, q2=$queryTwo, q3=$queryThree)"
}
