package app.main

import androidx.lifecycle.l
import com.nortevik.presentation.MainActivity

/**
 * Runs observeState through l on this activity, suspending until l returns.
 */
suspend fun MainActivity.startObservingState() {
    this.l { observeState() }
}
