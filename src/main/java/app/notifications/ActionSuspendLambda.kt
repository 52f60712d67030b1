/*
 * Wraps a no-argument suspend block so it can run where a CoroutineScope-receiving block is
 * expected; the scope argument is ignored.
 */
package app.notifications

import kotlinx.coroutines.CoroutineScope

class ActionSuspendLambda(
    private val delegate: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delegate()      // вызов исходной suspend-лямбды
    }
}
