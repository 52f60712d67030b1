/*
 * Builds the application's objects by hand. Each dependency is a Provider whose lambda constructs
 * it from other providers' get() calls. Fields wrapped in DoubleCheck.provider create their object
 * on the first get() and return that same instance afterwards. Plain Provider fields, such as the
 * view model ones, build a new object on every get(). One OkHttp client carries the token
 * interceptor for both Retrofit and Apollo, and both take their address from the stored base URL.
 * Many later properties are aliases that return an earlier provider under another name.
 */
package app.di

import android.content.Context
import app.anime.AnimesApi
import app.anime.CalendarApi
import app.net.LocalSource
import app.strings.StringProvider
import app.anime.CharacterApi
import app.anime.ProfileApi
import app.anime.UserRatesApi
import app.config.ConfigKey
import app.config.ConfigManager
import androidx.room.Room
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import app.storage.dao.ShikimoriDao
import com.nortevik.data.database.ShikimoriDatabase
import app.network.UserAgentTokenInterceptor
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
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import preferences.Preferences
import session.SessionStore

/**
 * The application's dependency graph. Each provider field creates the real class; the scoped ones
 * keep one instance for the whole application.
 */
class AppComponent(context: Context) {
    /**
     * The application context lives as long as the process, so the singletons built from it hold
     * no shorter-lived context.
     */
    private val context: Context = context.applicationContext

    /**
     * DoubleCheck.provider memoizes: the first get() runs the lambda under a lock, and every later
     * get() returns that instance.
     */
    val dispatcherProvider: Provider<CoroutineDispatcherProvider> = DoubleCheck.provider(Provider { CoroutineDispatcherProvider() })
    val preferencesProvider: Provider<Preferences> = DoubleCheck.provider(Provider { Preferences(this.context) })
    val sessionStoreProvider: Provider<SessionStore> = DoubleCheck.provider(Provider { SessionStore(this.context) })
    val settingsRepositoryProvider: Provider<SettingsRepository> = DoubleCheck.provider(Provider { SettingsRepository(this.context) })
    /**
     * Built on the one shared Preferences instance.
     */
    val tokenRepositoryProvider: Provider<TokenRepository> = DoubleCheck.provider(Provider { TokenRepository(preferencesProvider.get()) })
    /**
     * The lambda reads profileApiProvider and refreshEventProvider, which are declared further
     * down. This works only because get() first runs after the constructor has assigned every
     * field. A get() from an earlier initializer would meet a null field.
     */
    val accountRepositoryProvider: Provider<AccountRepository> = DoubleCheck.provider(Provider { AccountRepository(sessionStoreProvider.get(), tokenRepositoryProvider.get(), profileApiProvider.get(), refreshEventProvider.get()) })
    // The refresh events that the screens share
    val refreshEventProvider: Provider<app.events.EventSource> = DoubleCheck.provider(Provider { app.events.EventSource() })
    // A rate updated on one screen travels on the same events.
    val updateEventProvider get() = refreshEventProvider
    /**
     * This lambda also reads a provider declared below it (configManagerProvider), so it has the
     * same ordering rule.
     */
    val authRepositoryProvider: Provider<AuthRepository> = DoubleCheck.provider(Provider { AuthRepository(configManagerProvider.get(), tokenRepositoryProvider.get()) })
    val userRepositoryProvider: Provider<UserRepository> = DoubleCheck.provider(Provider { UserRepository(sessionStoreProvider.get()) })
    val errorHandlerProvider: Provider<ErrorHandler> = DoubleCheck.provider(Provider { ErrorHandler() })

    val configManagerProvider: Provider<ConfigManager> = DoubleCheck.provider(Provider { ConfigManager(this.context) })
    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honoring constructor
     * defaults and nullability.
     */
    val moshiProvider: Provider<Moshi> = DoubleCheck.provider(Provider { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() })

    /** The HTTP client of the web service: the token and user agent first, then the log. */
    val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(Provider {
        // BASIC logs only the request and response lines, without headers or bodies. Connecting
        // and reading each wait at most 15 seconds.
        OkHttpClient.Builder()
            .addInterceptor(UserAgentTokenInterceptor(tokenRepositoryProvider.get(), authRepositoryProvider.get()))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    })

    /** The REST API under the configured base URL, which must end with a slash. */
    val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(Provider {
        Retrofit.Builder()
            .baseUrl(configManagerProvider.get().get<String>(ConfigKey.BASE_URL) + "api/")
            .addConverterFactory(MoshiConverterFactory.create(moshiProvider.get()))
            .client(okHttpClientProvider.get())
            .build()
    })
    /**
     * Retrofit.create builds each API interface as a proxy, and these four share the one Retrofit
     * instance.
     */
    val calendarApiProvider: Provider<CalendarApi> = DoubleCheck.provider(Provider { retrofitProvider.get().create(CalendarApi::class.java) })
    val characterApiProvider: Provider<CharacterApi> = DoubleCheck.provider(Provider { retrofitProvider.get().create(CharacterApi::class.java) })
    val profileApiProvider: Provider<ProfileApi> = DoubleCheck.provider(Provider { retrofitProvider.get().create(ProfileApi::class.java) })
    val userRatesApiProvider: Provider<UserRatesApi> = DoubleCheck.provider(Provider { retrofitProvider.get().create(UserRatesApi::class.java) })
    // The main shell
    val dispatchersProvider: CoroutineDispatcherProvider get() = dispatcherProvider.get()
    /**
     * Returns the SettingsRepository singleton itself, not its provider.
     */
    val profileRepository: SettingsRepository get() = settingsRepositoryProvider.get()
    /**
     * Aliases like this hand out the same provider under another name, so every name yields the
     * one instance.
     */
    val configSourceProvider get() = settingsRepositoryProvider
    /**
     * Memoized, so every holder of MainState shares one object; sharedStateProvider returns this
     * same provider.
     */
    val mainStateProvider: Provider<MainState> = DoubleCheck.provider(Provider { MainState() })
    val sharedStateProvider get() = mainStateProvider
    val viewModelCommonsProvider get() = dispatcherProvider
    val viewModelExtrasProvider get() = errorHandlerProvider
    val analyticsTrackerProvider: Provider<AnalyticsTracker> = DoubleCheck.provider(Provider {
        // Analytics gets the application context and the shared session store.
        AnalyticsTracker(FirebaseAnalytics.getInstance(this.context), sessionStoreProvider.get())
    })

    // The app's Room database and its DAO.
    val shikimoriDatabaseProvider: Provider<ShikimoriDatabase> = DoubleCheck.provider(Provider {
        // The database file is "app.db". build() does not open the file; Room opens it on the
        // first access.
        Room.databaseBuilder(this.context, ShikimoriDatabase::class.java, "app.db").build()
    })
    /**
     * The DAOs here come from the single database instance.
     */
    val shikimoriDaoProvider: Provider<ShikimoriDao> = DoubleCheck.provider(Provider { shikimoriDatabaseProvider.get().shikimoriDao() })

    /** The GraphQL client of the web service, over the same HTTP client as the REST API. */
    val apolloClientProvider: Provider<ApolloClient> = DoubleCheck.provider(Provider {
        ApolloClient.Builder()
            .serverUrl(configManagerProvider.get().get<String>(ConfigKey.BASE_URL) + "api/graphql")
            .okHttpClient(okHttpClientProvider.get())
            .build()
    })
    // The profile tab; DependencyProvider kind 0 and NetworkServiceFactory id 1 build the same view model.
    val appComponent: AppComponent get() = this
    /**
     * Memoized: every get() returns the one Navigator.
     */
    val navigatorProvider: Provider<navigation.Navigator> = DoubleCheck.provider(Provider { navigation.Navigator() })
    val accountDaoProvider: Provider<app.storage.dao.ShikimoriExtraDaoImpl> = DoubleCheck.provider(Provider { shikimoriDatabaseProvider.get().accountDao() })
    /**
     * Not memoized: each get() builds a new ProfileViewModel. The trailing lambda reads the base
     * URL each time it is called, so a changed setting is seen on the next call.
     */
    val profileViewModelProvider: Provider<profile.ProfileViewModel> = Provider {
        profile.ProfileViewModel(accountRepositoryProvider.get(), accountDaoProvider.get(), shikimoriDaoProvider.get(), messageProviderProvider.get()) {
            configManagerProvider.get().get<String>(ConfigKey.BASE_URL)
        }
    }

    // The calendar tab; NetworkServiceFactory's else branch builds the view model the same way.
    val calendarSourceProvider: Provider<app.remote.CalendarSource> = DoubleCheck.provider(Provider {
        // DoubleCheck.lazy delays creating the Retrofit proxy until the source first uses it, then
        // keeps that instance.
        app.remote.CalendarSource(DoubleCheck.lazy(calendarApiProvider), app.mapper.CalendarMapper(app.mapper.AnimeBriefMapper(), app.mapper.DateParser()))
    })
    val calendarRepositoryProvider: Provider<app.repository.CalendarRepository> =
        DoubleCheck.provider(Provider { app.repository.CalendarRepository(calendarSourceProvider.get()) })
    /**
     * A new CalendarViewModel on each get(). Its init starts loading at once, so each get() starts
     * a request for the schedule.
     */
    internal val calendarViewModelProvider: Provider<app.calendar.CalendarViewModel> = Provider {
        app.calendar.CalendarViewModel(
            calendarRepositoryProvider.get(),
            app.calendar.CalendarUiMapper(app.utils.ImageUrlMapper(configManagerProvider.get())),
            app.util.MappingHelper(28, false),
            dispatcherProvider.get(),
            app.network.AppLogger(),
        )
    }

    // The search tab
    val animesApiProvider: Provider<AnimesApi> = DoubleCheck.provider(Provider { retrofitProvider.get().create(AnimesApi::class.java) })
    val stringProviderProvider: Provider<StringProvider> = DoubleCheck.provider(Provider { StringProvider(this.context) })
    val compositeSourceProvider get() = animesApiProvider
    val compositeSecondProvider get() = calendarApiProvider
    val compositeThirdProvider get() = characterApiProvider
    val compositeFourthProvider get() = profileApiProvider
    val compositeFifthProvider get() = userRatesApiProvider
    val compositeSixthProvider get() = apolloClientProvider
    val compositeSeventhProvider get() = shikimoriDaoProvider
    val listSupportProvider get() = stringProviderProvider
    val listFilterProvider get() = configManagerProvider
    val screenResourcesBinding get() = stringProviderProvider
    val listStateProvider get() = dispatcherProvider
    /**
     * A new LocalSource on each get(), reading the app's assets with the shared Moshi and animes
     * API.
     */
    val filterFirstProvider: Provider<LocalSource> = Provider { LocalSource(this.context.assets, moshiProvider.get(), animesApiProvider.get()) }
    val filterSecondProvider get() = animesApiProvider

    // The daily notification
    val dailyNotificationScheduler get() = app.notifications.DailyNotificationScheduler(this.context, settingsRepositoryProvider.get())

    // The anime details and their similar and chronology pages, each built for the id it is opened with
    val getAnimeDetailsUseCaseProvider: Provider<app.usecase.GetAnimeDetailsUseCase> =
        Provider { app.usecase.GetAnimeDetailsUseCase(animesApiProvider.get(), apolloClientProvider.get()) }
    /**
     * A function rather than a field, because each page brings its own loader. The view model runs
     * the loader from its init and again on retry.
     */
    fun <T : Any> pageViewModelProvider(loader: suspend () -> T): Provider<app.details.DetailsViewModel<T>> = Provider {
        app.details.DetailsViewModel(loader, dispatcherProvider.get(), app.network.AppLogger())
    }
    // The character page (SourceFactory kind 1 builds the source the same way)
    val characterSourceProvider: Provider<app.remote.CharacterSource> = DoubleCheck.provider(Provider {
        // Same lazy pattern as the calendar source: the character API proxy is created on first
        // use.
        app.remote.CharacterSource(DoubleCheck.lazy(characterApiProvider), app.mapper.CharacterMapper(app.mapper.ImageMapper(), app.mapper.AnimeBriefMapper()))
    })

    // The home tab
    val homeViewModelProvider: Provider<app.home.HomeViewModel> = Provider {
        // Each get() builds a new AnimeSource and ImageUrlMapper along with the view model, while
        // the repositories and APIs are shared instances.
        app.home.HomeViewModel(
            app.remote.AnimeSource(apolloClientProvider.get(), app.mapper.AnimeMapper()),
            accountRepositoryProvider.get(),
            profileApiProvider.get(),
            userRatesApiProvider.get(),
            app.utils.ImageUrlMapper(configManagerProvider.get()),
            dispatcherProvider.get(),
        )
    }

    // The settings screen: its profile use case wraps the settings kept in DataStore.
    val profileRepositoryProvider get() = settingsRepositoryProvider

    // The rate editor's REST calls, its rates in Room and the mapping between them
    val userRateRepositoryProvider get() = userRatesApiProvider
    val rateRepositoryProvider get() = userRatesApiProvider
    val mediaRepositoryProvider get() = shikimoriDaoProvider
    /**
     * Memoized, so the rate editor's screens share one mapper.
     */
    val mediaMapperProvider: Provider<userrate.UserRateMapper> = DoubleCheck.provider(Provider { userrate.UserRateMapper() })

    // The profile's history and statistics screens
    internal val historyViewModelProvider: Provider<history.HistoryViewModel> = Provider {
        // updateEventProvider is refreshEventProvider itself, so this view model gets the same
        // EventSource instance that the account repository holds.
        history.HistoryViewModel(accountDaoProvider.get(), profileApiProvider.get(),
            app.presentation.screens.HistoryItemMapper(app.utils.ImageUrlMapper(configManagerProvider.get())), dispatcherProvider.get(),
            updateEventProvider.get())
    }
    val statsViewModelProvider: Provider<stats.StatsViewModel> = Provider {
        // context.resources here belongs to the application context, not to an activity.
        stats.StatsViewModel(accountRepositoryProvider.get(), accountDaoProvider.get(), context.resources)
    }

    // The personal lists tab (SourceFactory kinds 2 and 4 build the source and the repository the same way)
    val messageConsumerProvider: Provider<app.messages.MessageConsumer> = DoubleCheck.provider(Provider { app.messages.MessageConsumer() })
    /**
     * Memoized, and built on the shared string provider.
     */
    val messageProviderProvider: Provider<app.notifications.MessageProvider> =
        DoubleCheck.provider(Provider { app.notifications.MessageProvider(stringProviderProvider.get()) })
    val userRatesSourceProvider: Provider<app.remote.UserRatesSource> = DoubleCheck.provider(Provider {
        app.remote.UserRatesSource(DoubleCheck.lazy(userRatesApiProvider), app.mapper.UserRatesMapper(app.mapper.DateParser(), app.utils.ImageUrlMapper(configManagerProvider.get())))
    })
    val userRatesRepositoryProvider: Provider<app.repository.UserRatesRepository> = DoubleCheck.provider(Provider {
        // The repository combines the signed-in account, the REST source and the local DAO, all
        // shared instances.
        app.repository.UserRatesRepository(accountRepositoryProvider.get(), userRatesSourceProvider.get(), shikimoriDaoProvider.get())
    })
    val personalListViewModelProvider: Provider<app.personallist.PersonalListViewModel> = Provider {
        // The view model gets the settings repository's preferences, not the repository itself,
        // plus the shared message consumer and provider.
        app.personallist.PersonalListViewModel(
            userRatesRepositoryProvider.get(), settingsRepositoryProvider.get().preferences,
            app.personallist.RibbonMapper(stringProviderProvider.get()), messageConsumerProvider.get(),
            messageProviderProvider.get(), updateEventProvider.get(),
        )
    }
    val personalHostViewModelProvider: Provider<personalhost.PersonalHostViewModel> = Provider {
        // The host and the personal list get the same MessageConsumer, because its provider is
        // memoized.
        personalhost.PersonalHostViewModel(accountRepositoryProvider.get(), messageConsumerProvider.get())
    }
}
