package app.storage.dao

import com.nortevik.data.model.db.UserRateLocal

/** The user's rates as the app keeps them in its database. */
interface ShikimoriDao {
    suspend fun insertUserRate(rate: UserRateLocal)
    suspend fun getUserRates(status: String): List<UserRateLocal>
    suspend fun getUserRate(id: Long): UserRateLocal?
    suspend fun updateUserRate(score: Int, status: String, episodes: Int, text: String, userRateId: Int)
    suspend fun deleteUserRates(status: String)
    suspend fun deleteUserRate(id: Long)
    suspend fun insertUserRates(rates: List<UserRateLocal>)
}
