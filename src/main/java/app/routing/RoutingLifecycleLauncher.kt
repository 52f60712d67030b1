/*
 * Reruns routing-state collection each time the activity reaches STARTED, and cancels it whenever
 * the lifecycle falls below that state.
 */
package app.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortevik.presentation.features.routing.RoutingActivity

internal suspend fun repeatRoutingStateCollection(activity: RoutingActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectRoutingState(activity)
    }
}
