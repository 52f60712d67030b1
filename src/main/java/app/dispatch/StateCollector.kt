package app.dispatch

import app.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The home screen's flow collectors, by [kind]; kind 3 loads the home data again on each shared event. */
class StateCollector(val viewModel: HomeViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 3) viewModel.initialize()
    }
}
