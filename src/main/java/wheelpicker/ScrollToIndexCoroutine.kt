package wheelpicker

import B.I_2
import B.j
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until listState.j returns; index is passed through unchanged.
 */
suspend fun CoroutineScope.scrollToIndexCoroutine(listState: I_2, index: Int) {
    listState.j(index)
}
