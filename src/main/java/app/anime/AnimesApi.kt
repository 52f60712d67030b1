package app.anime

import com.nortevik.data.model.AnimeBriefRemote
import com.nortevik.data.model.FranchiseRemote
import com.nortevik.data.model.GenreRemote
import com.nortevik.presentation.features.details.AnimeStatsRemote
import http.HttpGet
import http.PathParam
import network.ApiCall
import retrofit2.http.QueryMap

interface AnimesApi {

    /** One page of the catalog, filtered on the server by the given query parameters. */
    @HttpGet("animes")
    fun getAnimes(@QueryMap query: Map<String, String>): ApiCall<List<AnimeBriefRemote>>

    @HttpGet("genres")
    fun getGenres(): ApiCall<List<GenreRemote>>

    /** One anime's facts; an id the service does not know answers 404. */
    @HttpGet("animes/{id}")
    fun getAnime(@PathParam("id") id: Long): ApiCall<AnimeBriefRemote>

    @HttpGet("animes/{id}/similar")
    fun getSimilar(@PathParam("id") id: Long): ApiCall<List<AnimeBriefRemote>>

    /** The titles of the anime's franchise, in the order they aired. */
    @HttpGet("animes/{id}/franchise")
    fun getFranchise(@PathParam("id") id: Long): ApiCall<FranchiseRemote>

    /** The same answer as getAnime, read for its rates by score and by status. */
    @HttpGet("animes/{id}")
    fun getAnimeStats(@PathParam("id") id: Long): ApiCall<AnimeStatsRemote>
}
