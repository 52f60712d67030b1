/*
 * Builds one of seven objects, chosen by kind, on each get() call, resolving its three stored
 * dependencies inside the chosen branch and casting them to the types that branch needs. Kinds 0
 * to 2 build CalendarSource, CharacterSource and UserRatesSource and then set their sourceMapper.
 * Kind 3 builds a ScreenshotsViewModel, kind 4 a UserRatesRepository, kind 5 an AccountViewModel,
 * and any other kind a GetAnimeDetailsUseCase. Some branches call get() on another SourceFactory,
 * so one factory's output feeds the next: kind 4 needs a factory that yields a UserRatesSource,
 * and the last branch needs one that yields a UserRatesRepository.
 */
package app.remote

import app.account.AccountViewModel
import app.api.ApiClient
import app.client.ClientConfig
import app.client.ClientHolder
import app.mapper.AccountMapper
import app.mapper.CalendarMapper
import app.mapper.CharacterMapper
import app.mapper.SourceMapper
import app.mapper.UserRatesMapper
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.personallist.ClientProvider
import app.personallist.ProviderSource
import app.repository.AccountRepository
import app.repository.RepositoryProvider
import app.repository.UserRatesRepository
import app.repository.UserRepository
import app.screenshots.ScreenshotsViewModel
import app.usecase.GetAnimeDetailsUseCase

class SourceFactory : w6.b_2<Any> {

    private val kind: Int
    private val primary: w6.b_2<*>
    private val secondary: x6.a_2<*>
    private val tertiary: x6.a_2<*>

    constructor(primary: w6.b_2<*>, secondary: w6.b_2<*>, tertiary: x6.a_2<*>, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Unlike the constructor above, this one stores the second argument as tertiary and the third
     * as secondary, so the same call shape fills the slots differently.
     */
    constructor(primary: w6.b_2<*>, tertiary: x6.a_2<*>, secondary: x6.a_2<*>, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Fixes kind 4, so primary must yield a UserRatesSource from its own get(), as a kind-2
     * SourceFactory does.
     */
    constructor(tertiary: x6.a_2<*>, primary: SourceFactory, secondary: ClientHolder) {
        this.kind = 4
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    override fun get(): Any = when (kind) {
        0 -> {
            CalendarSource(
                client = w6.a_2.a(this.primary as ProviderSource),
                calendarMapper = (secondary as ProviderSource).get() as CalendarMapper
            ).also { source ->
                source.sourceMapper = tertiary.get() as SourceMapper
            }
        }
        // Here and in kind 2 the mapper comes from tertiary and the SourceMapper from secondary,
        // the reverse of kind 0.
        1 -> {
            CharacterSource(
                client = w6.a_2.a(this.primary as ProviderSource),
                characterMapper = tertiary.get() as CharacterMapper
            ).also { source ->
                source.sourceMapper = secondary.get() as SourceMapper
            }
        }
        2 -> {
            UserRatesSource(
                client = w6.a_2.a(this.primary as ProviderSource),
                userRatesMapper = tertiary.get() as UserRatesMapper
            ).also { source ->
                source.sourceMapper = secondary.get() as SourceMapper
            }
        }
        3 -> {
            ScreenshotsViewModel(
                client = (primary as ClientProvider).get() as ApiClient,
                dispatcherProvider = tertiary.get() as CoroutineDispatcherProvider,
                logger = secondary.get() as AppLogger
            )
        }
        4 -> {
            UserRatesRepository(
                accountRepository = tertiary.get() as AccountRepository,
                userRatesSource = (primary as SourceFactory).get() as UserRatesSource,
                clientConfig = (secondary as ClientHolder).get() as ClientConfig
            )
        }
        // primary must be an AccountMapper here; any other type fails the cast with
        // ClassCastException when get() runs.
        5 -> {
            AccountViewModel(
                accountRepository = (primary as AccountMapper).get() as AccountRepository,
                dispatcherProvider = tertiary.get() as CoroutineDispatcherProvider,
                logger = secondary.get() as AppLogger
            )
        }
        else -> {
            GetAnimeDetailsUseCase(
                userRepository = (primary as RepositoryProvider).get() as UserRepository,
                accountRepository = (secondary as AccountMapper).get() as AccountRepository,
                userRatesRepository = (tertiary as SourceFactory).get() as UserRatesRepository
            )
        }
    }
}
