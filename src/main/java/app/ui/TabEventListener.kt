/*
 * Logs an analytics screen event named after the bottom tab just selected. Each branch builds a
 * Bundle from the tracker's default params and commonParams, then hands that bundle and the screen
 * name to the same call on tracker.analytics. Only the calendar branch adds fromHome, read from
 * main.restoring, and it then clears that flag. Item ids outside the five listed log nothing.
 */
package app.ui

import android.os.Bundle
import android.view.MenuItem
import app.analytics.AnalyticsTracker
import com.google.android.material.navigation.NavigationBarView
import com.nortevik.R
import com.nortevik.presentation.MainActivity

/**
 * ListenerAdapter kind 19, which lives here while that merged class stays out of the compile: logs the screen
 * event of the bottom tab chosen. The menu items carry their tabs' graph ids.
 */
class TabEventListener(private val main: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.calendar_nav_graph -> {
                val tracker: AnalyticsTracker = main.analyticsManager
                // Read before the flag is cleared below, so this event carries the restoring
                // state; later calendar picks report false unless restoring is set again.
                val fromHome = main.restoring
                val params = Bundle()
                // Default params go in first, so any key that commonParams also holds takes the
                // commonParams value.
                tracker.addDefaultParams(params)
                params.putAll(tracker.commonParams)
                params.putBoolean("fromHome", fromHome)
                tracker.analytics.a.c(null, "Calendar", params, false, true, null)
                main.restoring = false
            }
            R.id.home_nav_graph -> {
                val tracker: AnalyticsTracker = main.analyticsManager
                val params = Bundle()
                tracker.addDefaultParams(params)
                params.putAll(tracker.commonParams)
                tracker.analytics.a.c(null, "Home", params, false, true, null)
            }
            R.id.personal_host_nav_graph -> {
                val tracker: AnalyticsTracker = main.analyticsManager
                val params = Bundle()
                tracker.addDefaultParams(params)
                params.putAll(tracker.commonParams)
                tracker.analytics.a.c(null, "PersonalList", params, false, true, null)
            }
            R.id.profile_nav_graph -> {
                val tracker: AnalyticsTracker = main.analyticsManager
                val params = Bundle()
                tracker.addDefaultParams(params)
                params.putAll(tracker.commonParams)
                tracker.analytics.a.c(null, "Profile", params, false, true, null)
            }
            R.id.search_nav_graph -> {
                val tracker: AnalyticsTracker = main.analyticsManager
                val params = Bundle()
                tracker.addDefaultParams(params)
                params.putAll(tracker.commonParams)
                tracker.analytics.a.c(null, "Search", params, false, true, null)
            }
        }
        // Returning true lets the navigation bar show the item as selected, whatever its id.
        return true
    }
}
