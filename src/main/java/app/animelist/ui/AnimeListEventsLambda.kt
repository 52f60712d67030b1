/*
 * Feeds each event from the list view model's uiEvents to a kind 0 AnimeListEventCollector,
 * suspending while collection runs.
 */
package app.animelist.ui

import com.nortevik.presentation.features.animelist.AnimeListFragment
import kotlinx.coroutines.CoroutineScope

class AnimeListEventsLambda(
    val fragment: AnimeListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnimeListFragment.getViewModel(fragment).uiEvents.collect(AnimeListEventCollector(fragment, 0))
    }
}
