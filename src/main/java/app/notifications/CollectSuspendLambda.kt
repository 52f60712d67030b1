/*
 * Adapts a flow and a per-value callback into a CoroutineScope block. invoke collects values in
 * order, ignores the scope and returns when the flow completes.
 */
package app.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectSuspendLambda<T>(
    private val source: Flow<T>,
    private val collector: suspend (T) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.collect { value -> collector(value) }
    }
}
