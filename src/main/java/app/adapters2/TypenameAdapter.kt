/*
 * Reads __typename, then rewinds and lets HomeAnimeAdapter.readHomeAnime read the same object,
 * pairing the two in a HomeAnimeContainer.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

import anime.graphql.HomeAnimeAdapter
import app.anime.HomeAnimeContainer

object TypenameAdapter : ResponseAdapter<HomeAnimeContainer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeAnimeContainer {
        var typename: String? = null
        
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        
        // rewind returns the reader to the start of the current object, so fields passed while
        // looking for __typename are read again.
        reader.rewind()
        val homeAnime = HomeAnimeAdapter.readHomeAnime(reader, customScalarAdapters)
        
        // A missing __typename is reported only after readHomeAnime has run.
        return HomeAnimeContainer(
            typename ?: throw missingField(reader, "__typename"),
            homeAnime
        )
    }
}
