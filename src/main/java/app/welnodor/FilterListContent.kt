/*
 * Fills the lazy filter list with one row per filter group, keyed by group id, and then adds a
 * trailing spacer.
 */
package app.welnodor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.functions.ActionCallback
import kotlinx.coroutines.CoroutineScope

class FilterListContent(
    private val listState: LazyListState,
    private val state: State<AnimeSearchFilterState>,
    private val coroutineScope: CoroutineScope,
    private val actionCallback: ActionCallback
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // Keys are group ids, so two groups with the same id would break the lazy list's
        // unique-key rule.
        lazyList.items(
            count = state.value.items.size,
            key = { index -> state.value.items[index].value.id }
        ) { index ->
            FilterItemContent(index, listState, state, coroutineScope, actionCallback)
        }

        // The spacer is always the last item, even when there are no groups.
        lazyList.item {
            FilterSpacerItem()
        }
    }
}
