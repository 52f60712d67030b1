/*
 * Describes one GraphQL operation whose document selects the same HomeAnime fields under four
 * aliases. The five properties become the variables, and ListsResponseAdapter reads the answer
 * into MultiQueryData.
 */
package app.anime

import app.adapters2.ListsResponseAdapter
import app.anime.type.AnimeOptions
import com.apollographql.apollo.api.obj
import graphql.QueryOperation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The home feed's query: the ongoing anime (c) and the anime of three seasons (q1, q2, q3, such as
 * "fall_2024"), [player] of each, all in the order [menu].
 */
data class FetchAnimeQuery(
    val queryOne: String,
    val queryTwo: String,
    val queryThree: String,
    val player: Int,
    val menu: AnimeOptions,
) : QueryOperation<MultiQueryData> {
    /**
     * A fixed identifier of the operation; it does not depend on the variables.
     */
    override fun operationId(): String = "4426249b6568c4c8105f62ec3c3a94ed826e7ba72ad49b103a3cce6324534f45"

    override fun name(): String = "FetchAnime"

    /**
     * The ongoing list's limit is fixed at 50, while each season list takes $player. With player =
     * 10, the answer holds at most 50 + 3 × 10 = 80 anime. ${"$"} writes a literal dollar sign
     * inside the Kotlin string template.
     */
    override fun document(): String =
        "query FetchAnime(${"$"}queryOne: String, ${"$"}queryTwo: String, ${"$"}queryThree: String, ${"$"}player: Int, ${"$"}menu: OrderEnum) { c: animes(status: \"ongoing\", limit: 50, order: ${"$"}menu) { __typename ...HomeAnime } q1: animes(season: ${"$"}queryOne, limit: ${"$"}player, order: ${"$"}menu) { __typename ...HomeAnime } q2: animes(season: ${"$"}queryTwo, limit: ${"$"}player, order: ${"$"}menu) { __typename ...HomeAnime } q3: animes(season: ${"$"}queryThree, limit: ${"$"}player, order: ${"$"}menu) { __typename ...HomeAnime } } fragment HomeAnime on Anime { id name russian english url kind status score episodes episodesAired nextEpisodeAt airedOn { date } releasedOn { date } poster { id originalUrl mainUrl } description descriptionHtml }"

    /**
     * obj(false) reads the response object directly, without buffering it first.
     */
    override fun adapter(): Adapter<MultiQueryData> = ListsResponseAdapter.obj(false)

    /**
     * Writes each variable under the name the document declares. The order goes out as its wire
     * name, such as "ranked", which is the string the schema's OrderEnum expects.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("queryOne").value(queryOne)
        writer.name("queryTwo").value(queryTwo)
        writer.name("queryThree").value(queryThree)
        writer.name("player").value(player)
        writer.name("menu").value(menu.rawValue)
    }
}
