package app.main

import androidx.lifecycle.l
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs observeEvents through l on this activity, suspending until l returns.
 */
suspend fun MainActivity.startObservingEvents() {
    this.l { observeEvents() }
}

fun StartObservingEventsCoroutine(activity: MainActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startObservingEvents() }
