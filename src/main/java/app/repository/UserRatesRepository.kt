package app.repository

import app.anime.entity.UserRateEntity
import app.remote.UserRatesSource
import app.storage.dao.ShikimoriDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The signed-in user's rates: fetched from the web service into the database and read from there. */
class UserRatesRepository(
    val accountRepository: AccountRepository,
    private val userRatesSource: UserRatesSource,
    private val dao: ShikimoriDao,
) {
    private val mapper get() = userRatesSource.userRatesMapper

    /** Replaces the stored rates of [status] with the web service's. */
    suspend fun refresh(status: String) {
        val rates = withContext(Dispatchers.IO) { userRatesSource.getUserRates(userId(), status) }
        dao.deleteUserRates(status)
        dao.insertUserRates(rates)
    }

    suspend fun getUserRates(status: String): List<UserRateEntity> = dao.getUserRates(status).map(mapper::toEntity)

    /** One more watched episode on the web service, kept in the database as it answers; the other screens hear of it. */
    suspend fun increment(id: Long) {
        dao.insertUserRate(withContext(Dispatchers.IO) { userRatesSource.incrementUserRate(id) })
        accountRepository.accountSource.emit()
    }

    private suspend fun userId(): Long = accountRepository.sessionStore.getUserIdOnce()?.toLong()
        ?: accountRepository.profileApi.whoami().execute().body()!!.also { accountRepository.saveAccount(it) }.id
}
