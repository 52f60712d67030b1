package app.jobs

import app.adapters.ProfileRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the repository's task only when its condition holds; otherwise yields `false`.
 */
fun conditionalSuspendAction(source: ProfileRepository): suspend CoroutineScope.() -> Any? = {
    if (source.condition.isSatisfied()) {
        source.task.execute()
    } else {
        // Callers cannot tell a skipped task from one that itself returned false.
        false
    }
}
