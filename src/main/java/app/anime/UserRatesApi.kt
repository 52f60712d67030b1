/*
 * Declares the REST calls on a user's anime rates: listing them page by page, reading one,
 * creating, changing, deleting and incrementing. Each method returns a Retrofit Call, which the
 * caller runs with execute or enqueue.
 */
package app.anime

import com.nortevik.data.model.UserRateRemote
import com.nortevik.data.model.UserRateRequest
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.Call

interface UserRatesApi {

    /** The user's anime rates, of one status when [status] is given. */
    @GET("users/{id}/anime_rates")
    fun getUserRates(
        @Path("id") userId: Long,
        @Query("status") status: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<List<UserRateRemote>>

    /** One rate by its id. */
    @GET("user_rates/{id}")
    fun getUserRate(@Path("id") id: Long): Call<UserRateRemote>

    /**
     * Sends the request body as JSON and answers with the rate as the service returns it.
     */
    @POST("user_rates")
    fun createUserRate(@Body body: UserRateRequest): Call<UserRateRemote>

    /**
     * The rate to change is named in the path, and its new values are in the body.
     */
    @PATCH("user_rates/{id}")
    fun updateUserRate(@Path("id") id: Long, @Body body: UserRateRequest): Call<UserRateRemote>

    /**
     * Call<Unit> discards any response body, so success shows only in the status code.
     */
    @DELETE("user_rates/{id}")
    fun deleteUserRate(@Path("id") id: Long): Call<Unit>

    /** Adds one watched episode. */
    @POST("user_rates/{id}/increment")
    fun incrementUserRate(@Path("id") id: Long): Call<UserRateRemote>
}
