package assembly

import app.notifications.CoroutineDispatcherProvider
import app.repository.AccountRepository
import app.repository.AuthRepository
import app.repository.ErrorHandler
import app.repository.SettingsRepository
import app.repository.TokenRepository
import app.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider
import routing.RoutingViewModel

/** Builds a [RoutingViewModel] from its seven dependencies, a new one on each call. */
class SevenDependencyFactory(
    private val accountRepository: Provider<AccountRepository>,
    private val authRepository: Provider<AuthRepository>,
    private val tokenRepository: Provider<TokenRepository>,
    private val settingsRepository: Provider<SettingsRepository>,
    private val userRepository: Provider<UserRepository>,
    private val dispatchers: Provider<CoroutineDispatcherProvider>,
    private val errorHandler: Provider<ErrorHandler>,
) : Factory<RoutingViewModel> {
    override fun get(): RoutingViewModel = RoutingViewModel(
        accountRepository.get(),
        authRepository.get(),
        tokenRepository.get(),
        settingsRepository.get(),
        userRepository.get(),
        dispatchers.get(),
        errorHandler.get(),
    )
}
