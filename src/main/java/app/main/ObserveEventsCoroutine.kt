/*
 * Collects the view model's snackbar events, showing each through MainEventCollector kind 0.
 */
package app.main

import com.nortevik.presentation.MainActivity

suspend fun MainActivity.observeEvents() {
    viewModel.snackbarEvents
        .collect(MainEventCollector(this, 0))
}
