package app.main

import androidx.lifecycle.l
import com.nortevik.presentation.MainActivity

/**
 * Runs observeEvents through l on this activity, suspending until l returns.
 */
suspend fun MainActivity.startObservingEvents() {
    this.l { observeEvents() }
}
