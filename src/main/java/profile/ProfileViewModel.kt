package profile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ProfileRequest
import app.notifications.AuthorizedState
import app.notifications.MessageProvider
import app.repository.AccountRepository
import app.storage.dao.ShikimoriDao
import app.storage.dao.ShikimoriExtraDaoImpl
import app.ui3.ProfileErrorLambda
import app.ui3.ProfileState
import com.google.android.material.shape.e_2
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.presentation.features.profile.ErrorEffect
import com.nortevik.presentation.features.profile.LogoutEffect
import com.nortevik.presentation.features.profile.NavigationEffect
import com.nortevik.presentation.features.profile.ProfileEffect
import com.nortevik.presentation.features.profile.SignInEffect
import java.net.URI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The profile tab: the signed-in user's account, fetched from the web service into the database and
 * shown from there; signed out, the sign-in prompt.
 */
class ProfileViewModel(
    private val accountRepository: AccountRepository,
    private val accountDao: ShikimoriExtraDaoImpl,
    private val rateDao: ShikimoriDao,
    private val messageProvider: MessageProvider,
    private val baseUrl: () -> String,
) : ViewModel() {
    val viewState = MutableStateFlow(ProfileState(AuthorizedState.Pending, "", ""))
    private val effects = Channel<ProfileEffect>(Channel.BUFFERED)
    val effect = effects.receiveAsFlow()
    /** The last load found no account, not even a stored one. */
    private var missing = false

    // The names ProfileErrorLambda reads: the shared events, and the profile's error message and its text.
    val eventSource get() = accountRepository.accountSource
    val messageConsumer get() = this
    val stringProvider get() = this
    val source get() = messageProvider.stringProvider

    init {
        viewModelScope.launch { load() }
        // Another screen's rate change loads the profile again.
        viewModelScope.launch { ProfileErrorLambda(this@ProfileViewModel, 0)() }
    }

    fun onMessage(text: String) {
        effects.trySend(ErrorEffect(text))
    }

    suspend fun load() {
        if (!accountRepository.isLoggedIn()) {
            viewState.value = viewState.value.copy(authorizedState = AuthorizedState.Unauthorized)
            return
        }
        accountRepository.safeCall(ProfileRequest(accountRepository, 1))
            .onSuccess { accountDao.insertAccount(AccountLocal(it.id, it.nickname, it.avatar, it.lastOnline ?: "", it.name ?: "", it.sex ?: "")) }
            .onFailure {
                Log.e("ProfileViewModel", "Error during fetch of profile on profile page", it)
                ProfileErrorLambda(this, 1)()
            }
        // After a failed fetch the account stored earlier is shown; with none stored, the profile without it until a
        // later visit loads it again.
        val account = accountDao.getAccount() ?: return run {
            missing = true
            viewState.value = ProfileState(AuthorizedState.Authorized, "", "")
        }
        viewState.value = ProfileState(AuthorizedState.Authorized, URI(baseUrl()).resolve(account.avatar).toString(), account.nickname)
    }

    /** A visit to the profile tab: loads the profile again when the last load left none. */
    fun onVisit() {
        if (missing) viewModelScope.launch { missing = false; load() }
    }

    /** One of the profile's actions: navigateToHistory, navigateToStatistics or navigateToSettings. */
    fun navigate(actionId: Int) {
        effects.trySend(NavigationEffect(actionId))
    }

    fun logout() {
        viewModelScope.launch {
            accountDao.deleteAccount()
            // The signed-out user's rates go too, status by status, so that the next user never sees them.
            e_2().q().forEach { rateDao.deleteUserRates(it.groupedId) }
            accountRepository.sessionStore.clear()
            effects.send(LogoutEffect)
        }
    }

    fun onLoginCLicked() {
        effects.trySend(SignInEffect)
    }

    /** The stand-in has no sign-up page of its own; sign-up goes through the same sign-in. */
    fun onRegistrationClicked() = onLoginCLicked()
}
