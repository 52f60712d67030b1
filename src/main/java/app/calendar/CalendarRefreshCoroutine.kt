package app.calendar

import app.holders.ReceiverHolder
import androidx.compose.foundation.lazy.LazyListState
import com.nortevik.presentation.features.calendar.CalendarFragment

internal suspend fun ReceiverHolder.refreshCalendar(listState: LazyListState) {
    val stateFlow = CalendarFragment.viewModelOf(receiver as CalendarFragment).calendarStateFlow
    // The compareAndSet loop retries until no concurrent update interferes.
    if (stateFlow.value.isScrollNeed) {
        // Clear the scroll flag atomically
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, stateFlow.value.copy(isScrollNeed = false)))
        // Scrolls to the top only when the flag was set.
        listState.scrollToItem(0)
    }
}
