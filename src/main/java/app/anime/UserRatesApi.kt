package app.anime

import com.nortevik.data.model.UserRateRemote
import com.nortevik.data.model.UserRateRequest
import http.HttpDelete
import http.HttpGet
import http.HttpPatch
import http.HttpPost
import http.PathParam
import http.QueryParam
import http.RequestBody
import network.ApiCall

interface UserRatesApi {

    /** The user's anime rates, of one status when [status] is given. */
    @HttpGet("users/{id}/anime_rates")
    fun getUserRates(
        @PathParam("id") userId: Long,
        @QueryParam("status") status: String?,
        @QueryParam("page") page: Int,
        @QueryParam("limit") limit: Int,
    ): ApiCall<List<UserRateRemote>>

    /** One rate by its id. */
    @HttpGet("user_rates/{id}")
    fun getUserRate(@PathParam("id") id: Long): ApiCall<UserRateRemote>

    @HttpPost("user_rates")
    fun createUserRate(@RequestBody body: UserRateRequest): ApiCall<UserRateRemote>

    @HttpPatch("user_rates/{id}")
    fun updateUserRate(@PathParam("id") id: Long, @RequestBody body: UserRateRequest): ApiCall<UserRateRemote>

    @HttpDelete("user_rates/{id}")
    fun deleteUserRate(@PathParam("id") id: Long): ApiCall<Unit>

    /** Adds one watched episode. */
    @HttpPost("user_rates/{id}/increment")
    fun incrementUserRate(@PathParam("id") id: Long): ApiCall<UserRateRemote>
}
