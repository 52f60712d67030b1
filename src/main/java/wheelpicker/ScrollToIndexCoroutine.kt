package wheelpicker

import B.I_2
import B.j
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until adapter.j returns; position is passed through unchanged.
 */
suspend fun CoroutineScope.scrollToIndexCoroutine(adapter: I_2, position: Int) {
    adapter.j(position)
}
