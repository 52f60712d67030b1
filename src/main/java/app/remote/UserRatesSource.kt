package app.remote

import app.anime.UserRatesApi
import app.mapper.UserRatesMapper
import app.network.ApiException
import app.network.BaseSource
import com.nortevik.data.model.db.UserRateLocal
import dagger.Lazy
import retrofit2.Call

class UserRatesSource(
    val client: Lazy<UserRatesApi>,
    val userRatesMapper: UserRatesMapper
) : BaseSource(0) {

    /** The user's rates of one status, as the database keeps them. */
    fun getUserRates(userId: Long, status: String): List<UserRateLocal> =
        body(client.get().getUserRates(userId, status, 1, 5000)).map(userRatesMapper::toLocal)

    /** RemoteFetcher's doUpdate: one more watched episode. */
    fun incrementUserRate(id: Long): UserRateLocal = userRatesMapper.toLocal(body(client.get().incrementUserRate(id)))

    // A failed status or a missing body is thrown as the mapped exception, as CalendarSource does.
    private fun <T> body(call: Call<T>): T {
        val response = call.execute()
        return response.body().takeIf { response.raw().isSuccessful } ?: throw ApiException(response.code(), response.errorBody()?.string() ?: "No mappable error")
    }
}
