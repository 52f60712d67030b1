/*
 * Reads the top-level "animes" array into AnimesData, decoding each element with
 * MediaDetailsAdapter; the array itself is required.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import app.anime.AnimeDetails
import app.anime.AnimesData

object AnimesAdapter : ResponseAdapter<AnimesData> {
    val RESPONSE_NAMES: List<String> = listOf("animes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimesData {
        var animes: List<AnimeDetails>? = null
        
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Without nullable(), neither the array nor its elements may be JSON null; an empty
            // array passes and yields an empty list.
            animes = MediaDetailsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        }
        
        if (animes == null) throw missingField(reader, "animes")
        
        return AnimesData(animes = animes)
    }
}
