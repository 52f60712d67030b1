/*
 * Turns each UiAction.OnItemClick that reaches it into navigation to the details destination, with
 * the clicked id under "animeId"; any other value is dropped.
 */
package app.dispatch

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.actions.UiAction
import com.nortevik.R
import com.nortevik.presentation.features.calendar.CalendarFragment
import kotlinx.coroutines.flow.FlowCollector

/** Kind 21: the calendar's events; a tapped entry opens the details of its anime. */
internal class CalendarCollector(
    private val fragment: CalendarFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is UiAction.OnItemClick) {
            // findNavController throws if the fragment has no navigation host.
            fragment.findNavController().navigate(R.id.navigateToAnimeDetails, Bundle().apply { putLong("animeId", value.id) })
        }
    }
}
