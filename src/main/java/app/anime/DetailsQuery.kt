/*
 * Defines the Details GraphQL query for one anime id. It supplies the query text, a fixed
 * operation id and name, and an adapter that parses the response into AnimesData. It also writes
 * the id variable. The document passes the id to animes(ids:), so the response is a list even for
 * a single id.
 */
package app.anime

import app.adapters2.AnimesAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import graphql.QueryOperation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

data class DetailsQuery(
    val id: String
) : QueryOperation<AnimesData> {
    override fun operationId(): String =
        "e5801042a1888160fb6b3ad8dcdd2b36d1b4edc2039ef8b7e769f68b89e08463"

    override fun name(): String = "Details"

    /**
     * Each ${"$"} template emits a literal dollar sign, so the text declares $id; the selections
     * mirror the fields of AnimeDetails and the classes it nests.
     */
    override fun document(): String =
         "query Details(${"$"}id: String!) { animes(ids: ${"$"}id) { characterRoles { id rolesEn rolesRu character { id isAnime isManga isRanobe japanese name url russian poster { previewUrl originalUrl } } } screenshots { id originalUrl x166Url x332Url } related { id relationKind relationText anime { id name russian english url kind status score episodes episodesAired nextEpisodeAt airedOn { date } releasedOn { date } poster { id originalUrl mainUrl } description descriptionHtml } } } }"

    /**
     * obj(false) wraps AnimesAdapter as an object adapter without buffering.
     */
    override fun adapter(): Adapter<AnimesData> =
        AnimesAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The name must be written before its value, and it must match the $id variable declared
        // in the document.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }
}
