/*
 * Returns the routing activity's view-model store when index is 0, and its default view-model
 * creation extras for any other index.
 */
package app.routing

import com.nortevik.presentation.features.routing.RoutingActivity

internal class RoutingActivityLambda(
    val activity: RoutingActivity,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
