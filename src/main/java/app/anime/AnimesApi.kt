package app.anime

import com.nortevik.data.model.AnimeBriefRemote
import com.nortevik.data.model.FranchiseRemote
import com.nortevik.data.model.GenreRemote
import com.nortevik.presentation.features.details.AnimeStatsRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Call
import retrofit2.http.QueryMap

interface AnimesApi {

    /** One page of the catalog, filtered on the server by the given query parameters. */
    @GET("animes")
    fun getAnimes(@QueryMap query: Map<String, String>): Call<List<AnimeBriefRemote>>

    @GET("genres")
    fun getGenres(): Call<List<GenreRemote>>

    /** One anime's facts; an id the service does not know answers 404. */
    @GET("animes/{id}")
    fun getAnime(@Path("id") id: Long): Call<AnimeBriefRemote>

    @GET("animes/{id}/similar")
    fun getSimilar(@Path("id") id: Long): Call<List<AnimeBriefRemote>>

    /** The titles of the anime's franchise, in the order they aired. */
    @GET("animes/{id}/franchise")
    fun getFranchise(@Path("id") id: Long): Call<FranchiseRemote>

    /** The same answer as getAnime, read for its rates by score and by status. */
    @GET("animes/{id}")
    fun getAnimeStats(@Path("id") id: Long): Call<AnimeStatsRemote>
}
