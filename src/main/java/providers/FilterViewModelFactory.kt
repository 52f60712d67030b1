/*
 * Builds a new search-filter view model on each get from the composer, repository and dispatcher
 * providers.
 */
package providers

import app.net.Repository
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.welnodor.AnimeSearchFilterComposer
import app.welnodor.AnimeSearchFilterViewModel
import javax.inject.Provider

/** Creates the search filter's view model; kind 1 is the search tab's. */
class FilterViewModelFactory(
    private val composer: Provider<AnimeSearchFilterComposer>,
    private val repository: Provider<Repository>,
    private val dispatchers: Provider<CoroutineDispatcherProvider>,
    private val extras: Provider<*>,
    val kind: Int,
) : Provider<AnimeSearchFilterViewModel> {
    /**
     * Each view model gets its own new AppLogger rather than one taken from a provider.
     */
    override fun get() = AnimeSearchFilterViewModel(composer.get(), repository.get(), dispatchers.get(), AppLogger())
}
