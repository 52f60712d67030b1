package app.main

import androidx.lifecycle.l
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs observeState through l on this activity, suspending until l returns.
 */
suspend fun MainActivity.startObservingState() {
    this.l { observeState() }
}

fun StartObservingStateCoroutine(activity: MainActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startObservingState() }
