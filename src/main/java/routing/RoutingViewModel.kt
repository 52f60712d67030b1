package routing

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.LanguageNoticeDestination
import app.navigation.MainDestination
import app.notifications.CoroutineDispatcherProvider
import app.presentation.screens.startupLocale
import app.presentation.screens.startupSession
import app.repository.AccountRepository
import app.repository.AuthRepository
import app.repository.ErrorHandler
import app.repository.SettingsRepository
import app.repository.TokenRepository
import app.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the launcher shows: a non-null [authUrl] starts the sign-in flow, a [destination] ends it. */
data class RoutingState(val authUrl: String? = null, val destination: Any? = null)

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

    // What the start-up routine reads.
    val initializer get() = tokenRepository
    val tokenStorage get() = tokenRepository
    val preloader get() = tokenRepository
    val accountStore get() = accountRepository
    val contextProvider get() = settingsRepository

    /**
     * Runs on every token change: the start-up routine leads to the main screen, signed in or not; on
     * a first start the language notice comes first, and its button goes on.
     */
    fun handleAuth() {
        viewModelScope.launch {
            startupLocale(this@RoutingViewModel)
            if (state.value.destination != LanguageNoticeDestination) startupSession(this@RoutingViewModel)
        }
    }

    /** The language notice's button: the start-up goes on. */
    fun onLanguageNoticeClosed() {
        viewModelScope.launch { startupSession(this@RoutingViewModel) }
    }

    /** Asked for by the sign-in prompt: the launcher starts the sign-in flow. */
    fun signIn() {
        mutableState.value = RoutingState(authUrl = authRepository.authUrl())
    }

    /** The sign-in flow was started: the launcher, started again, does not start it twice. */
    fun onAuthLaunched() {
        mutableState.value = RoutingState()
    }

    /** The sign-in flow's result: the authorization code, or null when it was cancelled. */
    fun onAuthResult(code: String?) {
        mutableState.value = RoutingState()
        // A cancelled sign-in goes on signed out; a stored token runs handleAuth again.
        if (code == null) return navigate(MainDestination)
        viewModelScope.launch {
            try {
                withContext(dispatchers.io) { authRepository.signIn(code) }
            } catch (e: Exception) {
                logError("Error during sign-in", e)
                navigate(MainDestination)
            }
        }
    }

    fun navigate(destination: Any) {
        mutableState.value = RoutingState(destination = destination)
    }

    fun logError(message: String, error: Throwable) {
        Log.e("RoutingViewModel", message, error)
    }
}
