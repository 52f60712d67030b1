/*
 * Suspends while feeding the routing view model's state flow into an ActivityFlowCollector for the
 * activity, until the flow ends or the coroutine is cancelled.
 */
package app.routing

import collectors.ActivityFlowCollector
import com.nortevik.presentation.features.routing.RoutingActivity

internal suspend fun collectRoutingState(activity: RoutingActivity) {
    val viewModel = activity.viewModel
    viewModel.state.collect(ActivityFlowCollector(activity, 11))
}
