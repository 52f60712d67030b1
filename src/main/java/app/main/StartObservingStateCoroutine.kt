/*
 * Keeps view-model effects observed only while the activity is at least started. Collection is
 * cancelled on stop and restarted from observeState on the next start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs observeState through repeatOnLifecycle(STARTED) on this activity, suspending until it returns.
 */
suspend fun MainActivity.startObservingState() {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) { observeState() }
}

/**
 * Returns a lambda that calls startObservingState; nothing runs until a coroutine builder invokes
 * it.
 */
fun StartObservingStateCoroutine(activity: MainActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startObservingState() }
