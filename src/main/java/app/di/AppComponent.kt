package app.di

import android.content.Context
import app.analytics.AnalyticsTracker
import app.main.MainState
import app.notifications.CoroutineDispatcherProvider
import app.repository.AccountRepository
import app.repository.AuthRepository
import app.repository.ErrorHandler
import app.repository.SettingsRepository
import app.repository.TokenRepository
import app.repository.UserRepository
import dagger.internal.DoubleCheck
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Provider
import preferences.Preferences
import session.SessionStore

/**
 * The application's dependency graph. Each provider field creates the real class; the scoped ones
 * keep one instance for the whole application.
 */
class AppComponent(context: Context) {
    private val context: Context = context.applicationContext

    /** Callers reach the same graph as `root` and as `appComponentImpl`. */
    val root: AppComponent get() = this
    val appComponentImpl: AppComponent get() = this

    val dispatcherProvider: Provider<CoroutineDispatcherProvider> = DoubleCheck.provider(Provider { CoroutineDispatcherProvider() })
    val preferencesProvider: Provider<Preferences> = DoubleCheck.provider(Provider { Preferences(this.context) })
    val sessionStoreProvider: Provider<SessionStore> = DoubleCheck.provider(Provider { SessionStore(this.context) })
    val settingsRepositoryProvider: Provider<SettingsRepository> = DoubleCheck.provider(Provider { SettingsRepository(this.context) })
    val tokenRepositoryProvider: Provider<TokenRepository> = DoubleCheck.provider(Provider { TokenRepository(preferencesProvider.get()) })
    val accountRepositoryProvider: Provider<AccountRepository> = DoubleCheck.provider(Provider { AccountRepository(sessionStoreProvider.get()) })
    val authRepositoryProvider: Provider<AuthRepository> = DoubleCheck.provider(Provider { AuthRepository() })
    val userRepositoryProvider: Provider<UserRepository> = DoubleCheck.provider(Provider { UserRepository(sessionStoreProvider.get()) })
    val errorHandlerProvider: Provider<ErrorHandler> = DoubleCheck.provider(Provider { ErrorHandler() })

    // The main shell (issue 5)
    val dispatchersProvider: CoroutineDispatcherProvider get() = dispatcherProvider.get()
    val profileRepository: SettingsRepository get() = settingsRepositoryProvider.get()
    val configSourceProvider get() = settingsRepositoryProvider
    val mainStateProvider: Provider<MainState> = DoubleCheck.provider(Provider { MainState() })
    val sharedStateProvider get() = mainStateProvider
    val viewModelCommonsProvider get() = dispatcherProvider
    val viewModelExtrasProvider get() = errorHandlerProvider
    val analyticsTrackerProvider: Provider<AnalyticsTracker> = DoubleCheck.provider(Provider {
        AnalyticsTracker(FirebaseAnalytics.getInstance(this.context), sessionStoreProvider.get())
    })
}
