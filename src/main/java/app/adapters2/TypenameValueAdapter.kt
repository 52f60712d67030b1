/*
 * Builds a HomeAnimeValue from one element of the q2 list. It takes __typename first, then rewinds
 * and lets HomeAnimeAdapter.readHomeAnime read the full element. The rewind only works on the
 * buffered reader that ListsResponseAdapter creates with obj(true).
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

import anime.graphql.HomeAnimeAdapter
import app.anime.HomeAnimeValue

object TypenameValueAdapter : ResponseAdapter<HomeAnimeValue> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeAnimeValue {
        var typename: String? = null

        // Reads __typename for as long as selectName keeps returning index 0, and a repeated key
        // keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()

        val homeAnime = HomeAnimeAdapter.readHomeAnime(reader, customScalarAdapters)

        if (typename == null) {
            throw missingField(reader, "__typename")
        }

        return HomeAnimeValue(
            typename,
            homeAnime,
        )
    }
}
