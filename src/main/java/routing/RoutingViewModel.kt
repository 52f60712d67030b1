package routing

import androidx.lifecycle.ViewModel
import app.notifications.CoroutineDispatcherProvider
import app.repository.AccountRepository
import app.repository.AuthRepository
import app.repository.ErrorHandler
import app.repository.SettingsRepository
import app.repository.TokenRepository
import app.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the launcher shows: a non-null [authUrl] starts the sign-in flow. */
data class RoutingState(val authUrl: String? = null)

/** The launcher's view model: decides where the app goes after the splash. */
class RoutingViewModel(
    val accountRepository: AccountRepository,
    val authRepository: AuthRepository,
    val tokenRepository: TokenRepository,
    val settingsRepository: SettingsRepository,
    val userRepository: UserRepository,
    val dispatchers: CoroutineDispatcherProvider,
    val errorHandler: ErrorHandler,
) : ViewModel() {

    private val mutableState = MutableStateFlow(RoutingState())
    val state: StateFlow<RoutingState> = mutableState

    /** Runs on every token change; the start-up routine joins here with the sign-in work. */
    fun handleAuth() {}

    /** The sign-in flow's result: the authorization code, or null when it was cancelled. */
    fun onAuthResult(code: String?) {}
}
