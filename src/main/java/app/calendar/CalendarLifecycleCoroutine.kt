/*
 * While the fragment's view is at least STARTED, collects the calendar view model's events into a
 * CalendarCollector; repeatOnLifecycle cancels collection below STARTED and restarts it on the
 * next start.
 */
package app.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.CalendarCollector
import com.nortevik.presentation.features.calendar.CalendarFragment

internal suspend fun CalendarFragment.runCalendarLifecycle() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CalendarFragment.viewModelOf(this@runCalendarLifecycle).events.collect(
            CalendarCollector(this@runCalendarLifecycle, 21)
        )
    }
}
