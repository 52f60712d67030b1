/*
 * Keeps snackbar events observed only while the activity is at least started. Collection is
 * cancelled on stop and restarted from observeEvents on the next start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs observeEvents through repeatOnLifecycle(STARTED) on this activity, suspending until it returns.
 */
suspend fun MainActivity.startObservingEvents() {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) { observeEvents() }
}

/**
 * Returns a lambda that calls startObservingEvents; nothing runs until a coroutine builder invokes
 * it.
 */
fun StartObservingEventsCoroutine(activity: MainActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startObservingEvents() }
