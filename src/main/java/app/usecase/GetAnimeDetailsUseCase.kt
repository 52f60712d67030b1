/*
 * Builds one anime's full details from two requests made one after the other: the REST anime,
 * which also supplies the videos, and a GraphQL details query.
 */
package app.usecase

import app.anime.AnimesApi
import app.anime.DetailsQuery
import app.anime.entity.AnimeDetailsFullEntity
import app.anime.entity.VideoEntity
import app.network.bodyOrThrow
import com.apollographql.apollo.ApolloClient

/** Loads an anime's page; a failed answer throws the mapped error. */
class GetAnimeDetailsUseCase(private val animesApi: AnimesApi, private val apolloClient: ApolloClient) {
    suspend operator fun invoke(animeId: Long): AnimeDetailsFullEntity {
        val anime = animesApi.getAnime(animeId).bodyOrThrow()
        // first() throws NoSuchElementException when the query returns no anime for this id.
        val details = apolloClient.query(DetailsQuery(animeId.toString())).execute().dataOrThrow().animes.first()
        val videos = anime.videos.map { VideoEntity(it.id, it.name.orEmpty(), it.playerUrl.orEmpty(), it.url, it.imageUrl.orEmpty(), it.kind.orEmpty(), it.hosting.orEmpty()) }
        return AnimeDetailsFullEntity(anime, details, videos)
    }
}
