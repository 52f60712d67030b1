package app.usecase

import app.anime.AnimesApi
import app.anime.DetailsQuery
import app.anime.entity.AnimeDetailsFullEntity
import app.network.bodyOrThrow
import com.apollographql.apollo.ApolloClient

/** Loads an anime's page; a failed answer throws the mapped error. */
class GetAnimeDetailsUseCase(private val animesApi: AnimesApi, private val apolloClient: ApolloClient) {
    suspend operator fun invoke(animeId: Long): AnimeDetailsFullEntity {
        val anime = animesApi.getAnime(animeId).bodyOrThrow()
        val details = apolloClient.query(DetailsQuery(animeId.toString())).execute().dataOrThrow().animes.first()
        return AnimeDetailsFullEntity(anime, details)
    }
}
