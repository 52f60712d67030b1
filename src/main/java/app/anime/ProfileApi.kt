package app.anime

import com.nortevik.data.model.HistoryRemote
import com.nortevik.data.model.UserRemote
import http.HttpGet
import http.PathParam
import http.QueryParam
import network.ApiCall

interface ProfileApi {

    /** The signed-in user; needs the token. */
    @HttpGet("users/whoami")
    fun whoami(): ApiCall<UserRemote>

    @HttpGet("users/{id}")
    fun getProfileDetails(@PathParam("id") id: Long): ApiCall<UserRemote>

    /** One page of the user's history, newest first. */
    @HttpGet("users/{id}/history")
    fun getHistory(
        @PathParam("id") id: Long,
        @QueryParam("page") page: Int,
        @QueryParam("limit") limit: Int,
    ): ApiCall<List<HistoryRemote>>
}
