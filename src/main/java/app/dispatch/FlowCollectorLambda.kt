package app.dispatch

import kotlinx.coroutines.flow.FlowCollector
import profile.ProfileViewModel

/** The profile's flow collectors, by [kind]; kind 10 loads the profile again on each shared event. */
class FlowCollectorLambda(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 10) (target as ProfileViewModel).load()
    }
}
