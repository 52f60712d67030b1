/*
 * Drives MainActivity's bottom navigation against the StubRule's server. Each of the five tabs
 * hosts its own navigation graph with its own back stack. App-wide snackbar and tab-switch events
 * emitted on the main state are shown. The selected tab and its stack survive activity recreation.
 * Every tab change goes through select, which sets the item and then settles, so the assertions
 * only read the shown host's controller after the main looper has run.
 */
package com.nortevik.presentation

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.idleUntil
import com.nortevik.launchMain
import com.nortevik.shownHost
import com.nortevik.saveScreenshot
import effect.SelectMenuItem
import event.SnackbarEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()

    @get:Rule
    val stub = StubRule()

    private fun launch() = launchMain().also { settle() }

    private fun settle() = idleUntil(10, 20)

    /**
     * Setting selectedItemId behaves like a tap on that item and triggers the tab switch. Settling
     * lets the fragment transactions finish before the caller inspects the host.
     */
    private fun MainActivity.select(id: Int) {
        binding.bottomNav.selectedItemId = id
        settle()
    }

    @Test
    fun eachTabShowsItsGraphAndKeepsItsStack() {
        val activity = launch()
        // The start tab's screen event, then one for each tab chosen.
        val events = FirebaseAnalytics.getInstance(app).events
        // Launching has already logged the start tab, so the last event is Home. Clearing leaves
        // only the events logged by the loop below.
        assertEquals("Home", events.last().first)
        events.clear()
        val menu = activity.binding.bottomNav.menu
        // The labels are read from the menu, so the next assertion fixes the tab order: lists,
        // home, calendar, search, profile.
        val labels = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        val names = listOf(R.string.bottom_navigation_personal_lists, R.string.bottom_navigation_home,
            R.string.bottom_navigation_calendar, R.string.bottom_navigation_search, R.string.bottom_navigation_profile)
        assertEquals(names.map { activity.getString(it) }, labels)
        // For every tab, the shown host's graph id equals the menu item id, and a tab opened for
        // the first time sits on its graph's start destination. The label serves as the failure
        // message.
        for (i in 0 until menu.size()) {
            val id = menu.getItem(i).itemId
            activity.select(id)
            val controller = activity.shownHost().navController
            assertEquals(labels[i], id, controller.graph.id)
            assertEquals(labels[i], controller.graph.startDestinationId, controller.currentDestination!!.id)
        }
        // Reselecting Home from the lists tab logs Home again, so there are five events, one per
        // loop step.
        assertEquals(listOf("PersonalList", "Home", "Calendar", "Search", "Profile"), events.map { it.first })
        assertTrue(events.all { it.second.containsKey("userId") })
        // events[2] is the Calendar event. getBoolean defaults to true here, so the check passes
        // only if fromHome is present and false.
        assertFalse(events[2].second.getBoolean("fromHome", true))
        // Deeper in the profile tab, away and back: the tab keeps its stack.
        activity.shownHost().navController.navigate(R.id.navigateToHistory)
        settle()
        activity.select(R.id.home_nav_graph)
        activity.select(R.id.profile_nav_graph)
        assertEquals(R.id.history, activity.shownHost().navController.currentDestination!!.id)
        // Reselecting it returns to its start screen.
        activity.select(R.id.profile_nav_graph)
        assertEquals(R.id.profile, activity.shownHost().navController.currentDestination!!.id)
        // The profile tab's own screen, signed out: the sign-in prompt.
        assertTrue(activity.getString(R.string.unauthorized_title_profile) in allTexts(activity.window.decorView))
        saveScreenshot(activity.window.decorView, "main-profile-tab")
    }

    @Test
    fun appWideEventsShowSnackbarAndSwitchTab() {
        val activity = launch()
        // tryEmit returns without suspending, and the event reaches the activity only while settle
        // runs the looper.
        app.component.mainStateProvider.get().snackbarEvents.tryEmit(SnackbarEvent("Rate saved", Snackbar.LENGTH_LONG))
        settle()
        // The snackbar's text view is found by Material's own id under the binding root.
        val text = activity.binding.root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Rate saved", text.text.toString())
        // SelectMenuItem carries no argument; the activity answers by switching to the calendar
        // tab.
        app.component.mainStateProvider.get().effects.tryEmit(SelectMenuItem)
        settle()
        assertEquals(R.id.calendar_nav_graph, activity.shownHost().navController.graph.id)
    }

    @Test
    fun mainScreenEndsAndIsRecreatedOnAnyTab() {
        // Back on the tab shown at start leaves the app.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        // On the start tab, back finishes the activity instead of popping a destination.
        first.get().onBackPressed()
        assertTrue(first.get().isFinishing)
        // The controller takes the first activity down before a fresh one is built.
        first.pause().stop().destroy()
        // Recreated on the start tab, then deeper in the profile tab: the tab and its stack are kept.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        // The first recreate happens on the start tab, before any navigation.
        second.recreate().also { settle() }
        second.get().select(R.id.profile_nav_graph)
        second.get().shownHost().navController.navigate(R.id.navigateToHistory)
        settle()
        second.recreate().also { settle() }
        val activity = second.get()
        // After recreation the bottom nav restores the profile selection and the host restores
        // history.
        assertEquals(R.id.profile_nav_graph, activity.binding.bottomNav.selectedItemId)
        assertEquals(R.id.history, activity.shownHost().navController.currentDestination!!.id)
        // Switching away and back after recreation shows that the stack is still held per tab.
        activity.select(R.id.home_nav_graph)
        activity.select(R.id.profile_nav_graph)
        assertEquals(R.id.history, activity.shownHost().navController.currentDestination!!.id)
        second.pause().stop().destroy()
    }
}
