package wheelpicker

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until listState.scrollToItem returns; index is passed through unchanged.
 */
suspend fun CoroutineScope.scrollToIndexCoroutine(listState: LazyListState, index: Int) {
    listState.scrollToItem(index)
}
