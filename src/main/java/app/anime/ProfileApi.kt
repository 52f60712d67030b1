package app.anime

import com.nortevik.data.model.HistoryRemote
import com.nortevik.data.model.UserRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call

interface ProfileApi {

    /** The signed-in user; needs the token. */
    @GET("users/whoami")
    fun whoami(): Call<UserRemote>

    @GET("users/{id}")
    fun getProfileDetails(@Path("id") id: Long): Call<UserRemote>

    /** One page of the user's history, newest first. */
    @GET("users/{id}/history")
    fun getHistory(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<List<HistoryRemote>>
}
