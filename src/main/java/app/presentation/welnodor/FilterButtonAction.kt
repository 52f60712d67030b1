/*
 * Resets or applies the search filter's selection, closes the filter and sends the selected cells
 * to the screen as a Filters effect.
 */
package app.presentation.welnodor

import app.presentation.animelist.AnimeListCallback
import com.nortevik.presentation.features.animelist.AnimeListFragment
import events.AuthEffect
import kotlinx.coroutines.flow.update

/** The filter's buttons: kind 1 resets the selection, kind 2 applies it; both close the filter. */
class FilterButtonAction(val callback: AnimeListCallback, val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = AnimeListFragment.getFilterViewModel(callback.fragment)
        val state = viewModel.state
        if (kind == 1) {
            // A reset clears each group's selection before the overall one, so the effect below
            // carries an empty list.
            state.value.items.forEach { group -> group.update { it.copy(selectedCells = emptySet()) } }
            state.update { it.copy(selectedCells = emptySet()) }
        }
        state.update { it.copy(isFilterVisible = false) }
        // Read after the updates, so it sends the selection as it stands once the filter closes.
        viewModel.uiEvents.tryEmit(AuthEffect.Filters(state.value.selectedCells.toList()))
    }
}
