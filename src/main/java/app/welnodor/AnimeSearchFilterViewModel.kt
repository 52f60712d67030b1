/*
 * Keeps the search filter screen's state in a single mutable state flow, which starts with no
 * groups, no selected cells and both flags false.
 */
package app.welnodor

import app.notifications.CoroutineDispatcherProvider
import app.notifications.StatefulViewModel
import app.network.AppLogger
import app.net.Repository
import kotlinx.coroutines.flow.MutableStateFlow

class AnimeSearchFilterViewModel(
    val animeSearchFilterComposer: AnimeSearchFilterComposer,
    val searchFilterRepository: Repository, coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appLogger: AppLogger
) : StatefulViewModel(
    coroutineDispatcherProvider,
    appLogger
){
    val state = MutableStateFlow(
        AnimeSearchFilterState(
            emptyList(),
            emptySet(),
            false,
            false
        )
    )

    /**
     * Returns the constant tag below, answering the base class's tag hook.
     */
    override fun tag() = TAG

    companion object {
        private const val TAG = "AnimeSearchFilterViewModel"
    }
}
