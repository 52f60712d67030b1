/*
 * Parses one JSON response object holding four lists into MultiQueryData. Key c is read by
 * TypenameAdapter, q1 by TypenameWrapperAdapter, q2 by TypenameValueAdapter and q3 by
 * TypenameRefAdapter, each wrapped with obj(true) and list(). The buffered form from obj(true) is
 * what lets those element adapters call rewind on their reader. Once the loop ends, all four lists
 * must be present or missingField throws.
 */
package app.adapters2

import graphql.ResponseAdapter
import app.anime.HomeAnimeContainer
import app.anime.HomeAnimeHolder
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import app.anime.HomeAnimeRef
import app.anime.HomeAnimeValue
import app.anime.MultiQueryData

object ListsResponseAdapter : ResponseAdapter<MultiQueryData> {
    /**
     * The order is the contract with selectName: the index it returns, 0 to 3, picks the branch
     * below, so reordering these names means reordering the branches.
     */
    val RESPONSE_NAMES = listOf(
        "c",
        "q1",
        "q2",
        "q3",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MultiQueryData {
        var ongoing: List<HomeAnimeContainer>? = null
        var queryOne: List<HomeAnimeHolder>? = null
        var queryTwo: List<HomeAnimeValue>? = null
        var queryThree: List<HomeAnimeRef>? = null

        // A repeated key replaces the list read earlier, and any result outside 0 to 3 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    ongoing = TypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    queryOne = TypenameWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    queryTwo = TypenameValueAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    queryThree = TypenameRefAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // Checked in key order, so when several lists are absent the error names c before q1, q2
        // and q3.
        if (ongoing == null) {
            throw missingField(reader, "c")
        }
        if (queryOne == null) {
            throw missingField(reader, "q1")
        }
        if (queryTwo == null) {
            throw missingField(reader, "q2")
        }
        if (queryThree == null) {
            throw missingField(reader, "q3")
        }

        return MultiQueryData(
            ongoing = ongoing,
            queryOne = queryOne,
            queryTwo = queryTwo,
            queryThree = queryThree,
        )
    }
}
