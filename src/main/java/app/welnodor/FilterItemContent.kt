/*
 * Renders one row of the filter list. It takes the group flow at the given index and passes it to
 * the group section together with a scroll-to-top action and a cell click handler.
 */
package app.welnodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.components.FilterGroupSection
import app.functions.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.FilterItemContent(
    index: Int,
    listState: LazyListState,
    state: State<AnimeSearchFilterState>,
    coroutineScope: CoroutineScope,
    actionCallback: ActionCallback,
) {
    // The index must be within items; the list's count supplies it.
    val item = state.value.items[index]

    // Remembered per scope and list state, so recomposition reuses the same lambda.
    val onScrollToTop: () -> Unit = remember(coroutineScope, listState) {
        { coroutineScope.launch { listState.scrollReset() } }
    }

    // A new handler is made only when actionCallback changes.
    val onFilterCellClick = remember(actionCallback) {
        FilterCellClickHandler(actionCallback)
    }

    FilterGroupSection(null, item, onScrollToTop, onFilterCellClick)
}
