/*
 * Hosts the calendar screen. injectComponent registers the calendar view model provider with the
 * presenter, and onViewCreated starts runCalendarLifecycle in the view's lifecycle scope.
 * renderContent draws the view model's calendar state with an event handler bound to this
 * fragment, and the companion lets other code in the module reach the view model.
 */
package com.nortevik.presentation.features.calendar

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarEventHandler
import app.calendar.CalendarViewModel
import app.calendar.runCalendarLifecycle
import app.di.AppComponent
import app.holders.ReceiverHolder
import app.notifications.BaseFragment
import app.ui.lists.CalendarComposables
import com.google.common.collect.ImmutableMap
import di.Presenter
import kotlinx.coroutines.launch
import ui.theme.AppTheme

class CalendarFragment : BaseFragment(), ReceiverHolder {
    /** viewModelFactory is assigned in injectComponent, before anything reads viewModel. */
    internal val viewModel: CalendarViewModel by viewModels { viewModelFactory }

    override val receiver: Any get() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it runs in viewLifecycleOwner's scope, the coroutine is cancelled when the view
        // is destroyed and launched again if the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { runCalendarLifecycle() }
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            // remember keeps a single CalendarEventHandler across recompositions instead of
            // building a new one each time.
            CalendarComposables.CalendarContent(null, viewModel.calendarState, remember { CalendarEventHandler(this, 12) })
        }
    }

    override fun injectComponent(component: AppComponent) {
        viewModelFactory = Presenter(ImmutableMap.of(CalendarViewModel::class.java, component.calendarViewModelProvider))
    }

    companion object {
        /**
         * The first read through here creates the view model through the fragment's factory.
         */
        internal fun viewModelOf(fragment: CalendarFragment) = fragment.viewModel
    }
}
