package app.anime

import com.nortevik.data.model.AnimeBriefRemote
import com.nortevik.data.model.GenreRemote
import http.HttpGet
import network.ApiCall
import retrofit2.http.QueryMap

interface AnimesApi {

    /** One page of the catalog, filtered on the server by the given query parameters. */
    @HttpGet("animes")
    fun getAnimes(@QueryMap query: Map<String, String>): ApiCall<List<AnimeBriefRemote>>

    @HttpGet("genres")
    fun getGenres(): ApiCall<List<GenreRemote>>
}
