package app.adapters2

import app.anime.HomeAnimeContainer
import app.anime.HomeAnimeHolder
import f3.W
import app.anime.HomeAnimeRef
import app.anime.HomeAnimeValue
import app.anime.MultiQueryData

/**
 * Reads the four top-level lists of the multi-query response. All four fields are required.
 */
object ListsResponseAdapter : b3.a_2<MultiQueryData> {
    val RESPONSE_NAMES = listOf(
        "c",
        "q1",
        "q2",
        "q3",
    )

    override fun d(
        reader: f3.e_2,
        customScalarAdapters: b3.h,
    ): MultiQueryData {
        var ongoing: List<HomeAnimeContainer>? = null
        var queryOne: List<HomeAnimeHolder>? = null
        var queryTwo: List<HomeAnimeValue>? = null
        var queryThree: List<HomeAnimeRef>? = null

        while (true) {
            // Results follow the order of RESPONSE_NAMES. Any other result ends the loop, so the
            // fields may arrive in any order.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> {
                    ongoing = Z3.a_2(b3.c_2.b(TypenameAdapter, true), 4).d(reader, customScalarAdapters)
                }
                1 -> {
                    queryOne = Z3.a_2(b3.c_2.b(TypenameWrapperAdapter, true), 4).d(reader, customScalarAdapters)
                }
                2 -> {
                    queryTwo = Z3.a_2(b3.c_2.b(TypenameValueAdapter, true), 4).d(reader, customScalarAdapters)
                }
                3 -> {
                    queryThree = Z3.a_2(b3.c_2.b(TypenameRefAdapter, true), 4).d(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // A field absent from the response leaves its variable null. Reading then fails here,
        // naming that field's response name.
        if (ongoing == null) {
            throw o7.d_2.F(reader, "c")
        }
        if (queryOne == null) {
            throw o7.d_2.F(reader, "q1")
        }
        if (queryTwo == null) {
            throw o7.d_2.F(reader, "q2")
        }
        if (queryThree == null) {
            throw o7.d_2.F(reader, "q3")
        }

        return MultiQueryData(
            ongoing = ongoing,
            queryOne = queryOne,
            queryTwo = queryTwo,
            queryThree = queryThree,
        )
    }
}
