/*
 * Builds one of four objects per get call, selected by id: a v_2 configured from five q_2 values,
 * or a profile, authorization or calendar view model. The five provider fields are used by
 * position rather than by name, so each id expects different types behind the same field, and the
 * casts throw when the wrong providers are passed. Nothing is cached; each call queries the
 * providers again and constructs a new result.
 */
package app.di

import app.account.AccountMapper
import app.auth.AuthorizationViewModel
import app.calendar.CalendarUiMapper
import app.calendar.CalendarViewModel
import app.compat.AppCompatHelper
import app.data.DataProviderFactory
import app.data.LocalDataSource
import app.library.ConfigProvider
import app.mapper.MapperFactory
import app.network.AppLogger
import app.network.NetworkModule
import app.notifications.CoroutineDispatcherProvider
import app.preferences.PreferencesStore
import profile.ProfileViewModel
import app.repository.AccountRepository
import app.repository.CalendarRepository
import app.repository.ProfileRepository
import app.repository.RepositoryProvider
import app.ui.UiStateMapper
import app.usecase.AccountUseCase
import app.util.MappingHelper
import dagger.internal.Factory
import g7.q_2
import g7.u_2
import g7.v_2
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** Builds one of several dependencies; [id] selects which. */
class NetworkServiceFactory : Factory<Any> {
    val id: Int
    val chuckerProvider: dagger.internal.Provider<*>
    val authProvider: Provider<*>
    val userAgentProvider: Provider<*>
    val refreshProvider: Provider<*>
    val loggingProvider: Provider<*>

    /**
     * This is the only constructor that sets id freely, so it alone reaches ids 2 and 3. For those
     * ids, refreshProvider, loggingProvider and chuckerProvider must be the concrete factory types
     * that get casts them to.
     */
    constructor(
        refreshProvider: Factory<*>,
        loggingProvider: Factory<*>,
        chuckerProvider: Factory<*>,
        authProvider: Provider<*>,
        userAgentProvider: Provider<*>,
        id: Int
    ) {
        this.id = id
        this.refreshProvider = refreshProvider
        this.loggingProvider = loggingProvider
        this.chuckerProvider = chuckerProvider
        this.authProvider = authProvider
        this.userAgentProvider = userAgentProvider
    }

    /**
     * Fixes id at 0, so get always builds the v_2 branch.
     */
    constructor(
        module: AppCompatHelper,
        authProvider: Provider<*>,
        userAgentProvider: Provider<*>,
        refreshProvider: Provider<*>,
        loggingProvider: Provider<*>,
        chuckerProvider: dagger.internal.Provider<*>
    ) {
        this.id = 0
        this.authProvider = authProvider
        this.userAgentProvider = userAgentProvider
        this.refreshProvider = refreshProvider
        this.loggingProvider = loggingProvider
        this.chuckerProvider = chuckerProvider
    }

    /**
     * Fixes id at 1; chuckerProvider must be a DataProviderFactory because the profile branch
     * casts it to that type.
     */
    constructor(
        chuckerProvider: DataProviderFactory,
        authProvider: Provider<*>,
        userAgentProvider: Provider<*>,
        refreshProvider: Provider<*>,
        loggingProvider: Provider<*>
    ) {
        this.id = 1
        this.chuckerProvider = chuckerProvider
        this.authProvider = authProvider
        this.userAgentProvider = userAgentProvider
        this.refreshProvider = refreshProvider
        this.loggingProvider = loggingProvider
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                val auth = authProvider.get() as q_2
                val ua = userAgentProvider.get() as q_2
                val refresh = refreshProvider.get() as q_2
                val logging = loggingProvider.get() as q_2
                val chucker = chuckerProvider.get() as q_2
                // The five values are passed to a in the order auth, user agent, refresh, logging,
                // chuckerProvider. Then c and b each receive 15 seconds before the builder is
                // wrapped in v_2.
                v_2(u_2().apply {
                    a(auth)
                    a(ua)
                    a(refresh)
                    a(logging)
                    a(chucker)
                    c(15, TimeUnit.SECONDS)
                    b(15, TimeUnit.SECONDS)
                })
            }

            1 -> {
                val dataSource = (chuckerProvider as DataProviderFactory).get() as LocalDataSource
                // A fresh UiStateMapper is built here rather than injected, so every view model
                // gets its own instance.
                val stateMapper = UiStateMapper()
                // In this branch authProvider supplies the repository and the other fields supply
                // config, dispatchers and logger, not what their names say.
                val profileRepository = authProvider.get() as ProfileRepository
                val configProvider = userAgentProvider.get() as ConfigProvider
                val dispatcherProvider = refreshProvider.get() as CoroutineDispatcherProvider
                val logger = loggingProvider.get() as AppLogger
                ProfileViewModel(dataSource, stateMapper, profileRepository, configProvider, dispatcherProvider, logger)
            }

            2 -> {
                // For id 2 the casts require refreshProvider to be an AccountServiceFactory whose
                // get returns an AccountUseCase, which holds only when that factory's own id is 1.
                val accountUseCase = (refreshProvider as AccountServiceFactory).get() as AccountUseCase
                val accountRepository = (loggingProvider as AccountMapper).get() as AccountRepository
                val preferences = (chuckerProvider as DataProviderFactory).get() as PreferencesStore
                val dispatcherProvider = authProvider.get() as CoroutineDispatcherProvider
                val logger = userAgentProvider.get() as AppLogger
                AuthorizationViewModel(accountUseCase, accountRepository, preferences, dispatcherProvider, logger)
            }

            else -> {
                val calendarRepository = (refreshProvider as RepositoryProvider).get() as CalendarRepository
                val mapper = (loggingProvider as MapperFactory).get() as CalendarUiMapper
                // Fails early if the module instance is missing.
                (chuckerProvider as NetworkModule).javaClass
                // MappingHelper is built with fixed arguments on each call instead of coming from
                // a provider.
                val helper = MappingHelper(28, false)
                val dispatcherProvider = authProvider.get() as CoroutineDispatcherProvider
                val logger = userAgentProvider.get() as AppLogger
                CalendarViewModel(calendarRepository, mapper, helper, dispatcherProvider, logger)
            }
        }
    }
}
