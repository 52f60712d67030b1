/*
 * Passes e0_2.Default and an A_2 built from the list state and the position to the state's e
 * method, and suspends until that call returns.
 */
package wheelpicker

import B.A_2
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import t.e0_2

suspend fun CoroutineScope.scrollToIndexDispatchedCoroutine(adapter: LazyListState, position: Int) {
    adapter.e(e0_2.Default, A_2(adapter, position, null))
}
