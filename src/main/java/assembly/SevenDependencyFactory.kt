package assembly

import androidx.lifecycle.ViewModel
import app.library.PermissionCheckProvider
import app.notifications.CoroutineDispatcherProvider
import app.notifications.DailyNotificationScheduler
import app.personallist.RibbonMapper
import app.repository.AccountRepository
import app.repository.AuthRepository
import app.repository.ErrorHandler
import app.repository.SettingsRepository
import app.repository.TokenRepository
import app.repository.UserRepository
import app.settings.SettingsViewModel
import app.strings.StringProvider
import com.google.android.material.shape.e_2
import dagger.internal.Factory
import factory.SingleDependencyFactory
import javax.inject.Provider
import preferences.Preferences
import routing.RoutingViewModel

/** Builds a view model from the seven dependencies its screen wires, a new one on each call. */
class SevenDependencyFactory private constructor(private val create: () -> ViewModel) : Factory<ViewModel> {
    /** The launcher's [RoutingViewModel]. */
    constructor(
        accountRepository: Provider<AccountRepository>,
        authRepository: Provider<AuthRepository>,
        tokenRepository: Provider<TokenRepository>,
        settingsRepository: Provider<SettingsRepository>,
        userRepository: Provider<UserRepository>,
        dispatchers: Provider<CoroutineDispatcherProvider>,
        errorHandler: Provider<ErrorHandler>,
    ) : this({
        RoutingViewModel(
            accountRepository.get(),
            authRepository.get(),
            tokenRepository.get(),
            settingsRepository.get(),
            userRepository.get(),
            dispatchers.get(),
            errorHandler.get(),
        )
    })

    /**
     * The settings screen's [SettingsViewModel]: its settings come from the profile use case (the
     * settings repository); the statuses, the ribbon's names, the permission check and the
     * notification scheduler are built on the app's context.
     */
    constructor(
        preferences: Provider<Preferences>,
        accountRepository: Provider<AccountRepository>,
        profileUseCase: SingleDependencyFactory,
        userRepository: Provider<UserRepository>,
        settingsRepository: Provider<SettingsRepository>,
        dispatchers: Provider<CoroutineDispatcherProvider>,
        errorHandler: Provider<ErrorHandler>,
    ) : this({
        val context = preferences.get().context
        val settings = profileUseCase.get() as SettingsRepository
        SettingsViewModel(
            settings, accountRepository.get(), e_2(), RibbonMapper(StringProvider(context)), PermissionCheckProvider(context),
            DailyNotificationScheduler(context, settingsRepository.get()), dispatchers.get(), errorHandler.get(),
        )
    })

    override fun get(): ViewModel = create()
}
