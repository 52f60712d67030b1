package listactions

import actions.ListAction
import events.AuthEffect
import kotlinx.coroutines.CoroutineScope
import listscreen.AnimeListViewModel
import kotlin.coroutines.Continuation

/** Carries out one list action in the view model's scope; kind 5 is the search list's. */
class ActionDispatch(
    val viewModel: AnimeListViewModel,
    val action: ListAction,
    val continuation: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            ListAction.LoadMore -> viewModel.loadMore()
            ListAction.ShowFilter -> viewModel.uiEvents.emit(AuthEffect.Models(emptyList()))
            // Results open through the filter's events (AnimeListComposables), which the fragment logs.
            is ListAction.Open -> Unit
        }
    }
}
