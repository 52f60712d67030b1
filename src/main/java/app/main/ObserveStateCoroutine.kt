/*
 * Collects the view model's effects through MainEventCollector kind 1, the auth-effect branch.
 */
package app.main

import com.nortevik.presentation.MainActivity

suspend fun MainActivity.observeState() {
    viewModel
        .effects
        .collect(MainEventCollector(this, 1))
}
