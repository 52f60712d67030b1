/*
 * Routes a callback value to the calendar view model by kind, resolving the view model through the
 * CalendarFragment held by the ReceiverHolder. Kind 0 treats the value as search text, and every
 * other kind treats it as a UiAction to launch as a task.
 */
package app.calendar

import app.actions.UiAction
import app.dispatch.ViewModelTask
import app.holders.ReceiverHolder
import com.nortevik.presentation.features.calendar.CalendarFragment

internal class CalendarEventHandler(val fragment: ReceiverHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                val viewModel = CalendarFragment.viewModelOf(fragment.receiver as CalendarFragment)
                // Repeated text is ignored. A new query is stored even while the error state
                // shows, but its task is launched only when no error state is showing.
                if (viewModel.searchQuery != text) {
                    viewModel.searchQuery = text
                    if (!viewModel.calendarStateFlow.value.isErrorStateShowing) {
                        viewModel.launchTask(ViewModelTask(viewModel, text, null, 8))
                    }
                }
            }

            else -> {
                val item = value as UiAction
                val viewModel = CalendarFragment.viewModelOf(fragment.receiver as CalendarFragment)
                viewModel.launchTask(ViewModelTask(viewModel, item, null, 7))
            }
        }
    }
}
