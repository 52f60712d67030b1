/*
 * Runs one GraphQL query that asks for the ongoing list and three date-keyed lists together, and
 * fails when data is null or any error comes back. Ongoing entries are filtered, mapped field by
 * field, sorted with AnimeComparator and cut to five to form the schedule. The three dated lists
 * go through AnimeMapper.toAnime and are keyed by the same date strings that fed the query.
 */
package app.remote

import com.apollographql.apollo.ApolloClient
import app.anime.FetchAnimeQuery
import app.anime.entity.Anime
import app.anime.entity.AnimeBundle
import app.anime.entity.AnimeKind
import app.anime.entity.AnimeStatus
import app.anime.entity.ImageSet
import app.anime.type.AnimeOptions
import app.mapper.AnimeMapper
import app.network.BaseSource
import app.network.ErrorMappers

/**
 * Remote data source for anime data.
 */
class AnimeSource(
    private val apolloClient: ApolloClient,
    private val animeMapper: AnimeMapper
) : BaseSource(0) {

    /**
     * dates must hold at least three strings, because dates[0] to dates[2] feed queryOne to
     * queryThree in order and later key the history map. A shorter list throws
     * IndexOutOfBoundsException before any request is sent.
     */
    suspend fun fetchAnime(
        dates: ArrayList<String>,
        player: Int,
        menu: AnimeOptions
    ): Result<AnimeBundle> = safeCall {
        // Create the query
        val query = FetchAnimeQuery(
            queryOne = dates[0],
            queryTwo = dates[1],
            queryThree = dates[2],
            player = player,
            menu = menu
        )

        // Execute the query
        val response = apolloClient.query(query).execute()

        // Check for errors or null data
        if (response.data == null || (response.errors?.isNotEmpty() == true)) {
            // The call fails when data is null or errors is non-empty, even if some data came back.
            throw ErrorMappers.toFailure(response)
        }

        // Map to Anime entities
        val mappedAnime = response.data!!.ongoing
            .filter { it.homeAnime.nextEpisodeAt != null && it.homeAnime.description != null }
            .map { item ->
                val homeAnime = item.homeAnime
                // Only entries with nextEpisodeAt and description pass the filter above. Other
                // missing fields fall back to an empty string for russian and the poster URLs, 0f
                // for score, and an empty raw value for kind, status and both date fields before
                // conversion.
                Anime(
                    id = homeAnime.id.toLong(),
                    name = homeAnime.name,
                    russian = homeAnime.russian.orEmpty(),
                    score = homeAnime.score?.toFloat() ?: 0f,
                    kind = AnimeKind.fromValue(homeAnime.kind?.rawValue ?: ""),
                    url = homeAnime.url,
                    status = AnimeStatus.fromValue(homeAnime.status?.rawValue ?: ""),
                    aired_on = animeMapper.dateInput.toMillis((homeAnime.airedOn?.date ?: "").toString()),
                    released_on = animeMapper.dateInput.toMillis((homeAnime.releasedOn?.date ?: "").toString()),
                    episodes = homeAnime.episodes,
                    episodes_aired = homeAnime.episodesAired,
                    image = ImageSet(
                        original = homeAnime.poster?.originalUrl.orEmpty(),
                        preview = homeAnime.poster?.mainUrl.orEmpty()
                    ),
                    next_episode_at = animeMapper.dateInput.toMillis(homeAnime.nextEpisodeAt.toString()),
                    description_html = homeAnime.descriptionHtml
                )
            }
            .sortedWith(AnimeComparator())
            .take(5)

        // Create bundle
        val bundle = AnimeBundle(
            schedule = mappedAnime,
            animeHistory = mapOf(
                dates[0] to response.data!!.queryOne.map { animeMapper.toAnime(it.homeAnime) },
                dates[1] to response.data!!.queryTwo.map { animeMapper.toAnime(it.homeAnime) },
                dates[2] to response.data!!.queryThree.map { animeMapper.toAnime(it.homeAnime) }
            )
        )

        // The history map comes from mapOf, so duplicate date strings collapse and the later pair
        // wins: dates [a, a, b] gives two keys, with a holding the queryTwo list.
        Result.success(bundle)
    }
}
