/*
 * Runs one of two actions chosen by mode. Mode 0 collects the view model's event flow through a
 * FlowCollectorLambda with index 10 and stays suspended while collecting; any other mode sends the
 * localized profile-data error string to messageConsumer once.
 */
package app.ui3

import app.dispatch.FlowCollectorLambda
import com.nortevik.R
import profile.ProfileViewModel

class ProfileErrorLambda(
    val viewModel: ProfileViewModel,
    val mode: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (mode == 0) {
            val errorFlow = viewModel.eventSource.events
            val flowCollector = FlowCollectorLambda(viewModel, 10)

            errorFlow.collect(flowCollector)
        } else {
            val errorEvents = viewModel.messageConsumer
            val errorMessage = viewModel.stringProvider.source.getString(R.string.issue_getting_profile_data)

            errorEvents.onMessage(errorMessage)
        }
    }
}
