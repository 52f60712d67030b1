/*
 * Collects a flow only while a lifecycle is at least STARTED, by handing a CollectSuspendLambda to
 * repeatOnLifecycle. The scope argument is ignored.
 */
package app.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// сбор потока, пока жизненный цикл не ниже STARTED
class StartedCollectSuspendLambda<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val source: Flow<T>,
    private val collector: suspend (T) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // This restarts collection each time the lifecycle reaches STARTED, cancels it when the
        // lifecycle drops below that state, and suspends until the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CollectSuspendLambda(source, collector)
        )
    }
}
