/*
 * Collects the fragment view model's state flow, passing each value to a FlowCollectorLambda bound
 * to the fragment with index 9, until collection ends.
 */
package app.ui3

import app.dispatch.FlowCollectorLambda
import com.nortevik.presentation.features.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

class CollectProfileState(val fragment: ProfileFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val collector = FlowCollectorLambda(fragment, 9)

        viewModel.stateFlow.collect(collector)
    }
}
