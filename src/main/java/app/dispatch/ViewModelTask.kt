package app.dispatch

import app.actions.UiAction
import app.calendar.CalendarViewModel
import kotlinx.coroutines.flow.update

/**
 * A view model's task: kind 8 shows the entries that match the new search text and asks for a
 * scroll to the top; kind 7 hands a UiAction on to the screen as an event.
 */
internal class ViewModelTask(
    private val viewModel: CalendarViewModel,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) {
    suspend fun invoke() {
        when (kind) {
            8 -> viewModel.calendarStateFlow.update { viewModel.showItems(it).copy(isScrollNeed = true) }
            else -> viewModel.send(argument as UiAction)
        }
    }
}
