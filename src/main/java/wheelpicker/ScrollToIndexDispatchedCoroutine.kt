package wheelpicker

import B.A_2
import B.I_2
import kotlinx.coroutines.CoroutineScope
import t.e0_2

/**
 * Passes adapter.e the Default value plus an A_2 built from this adapter and position.
 */
suspend fun CoroutineScope.scrollToIndexDispatchedCoroutine(adapter: I_2, position: Int) {
    adapter.e(e0_2.Default, A_2(adapter, position, null))
}
