package app.animelist.ui

import com.nortevik.presentation.features.animelist.AnimeListFragment
import kotlinx.coroutines.CoroutineScope

class AnimeListActionsLambda(
    val fragment: AnimeListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Events from getFilterViewModel go to the collector's non-zero kind branch, until
        // cancelled.
        AnimeListFragment.getFilterViewModel(fragment).uiEvents.collect(AnimeListEventCollector(fragment, 1))
    }
}
