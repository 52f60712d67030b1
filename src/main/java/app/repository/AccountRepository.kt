package app.repository

import app.anime.ProfileApi
import app.events.EventSource
import com.nortevik.data.model.UserRemote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.SessionStore

/**
 * The signed-in user's account: whether there is one, its profile request and where it is kept;
 * [accountSource] carries the events of its rates changing.
 */
class AccountRepository(val sessionStore: SessionStore, val tokenRepository: TokenRepository, val profileApi: ProfileApi, val accountSource: EventSource) {
    /** The profile requests run through this repository. */
    val api: AccountRepository get() = this

    fun isLoggedIn(): Boolean = tokenRepository.token() != null

    /** Runs a request off the main thread; its failure is returned, not thrown. */
    suspend fun <T> safeCall(request: suspend () -> T): Result<T> =
        withContext(Dispatchers.IO) { runCatching { request() } }

    suspend fun saveAccount(user: UserRemote) = sessionStore.saveUserId(user.id.toString())
}
