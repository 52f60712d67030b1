/*
 * Builds MainActivity's bottom-navigation tabs. It reads the saved start section off the main
 * thread and attaches only the selected tab's nav host, detaching the rest. Tags keyed by graph
 * id, together with shared mutable current-tab and default-tab holders, are passed to the
 * selection and back-stack listeners. The launch intent's deep link is tried only after those
 * listeners are installed.
 */
package app.main

import android.util.SparseArray
import androidx.fragment.app.commitNow
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.anime.entity.Section
import app.ui.TabEventListener
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import listeners.ReselectListener
import navhost.NavHostFragments
import navigation.TabSelectedListener
import navigation.TabSelector

/**
 * Wraps bottomNavSetup in a suspend CoroutineScope lambda, so the setup runs only when a coroutine
 * invokes it.
 */
fun BottomNavSetup(activity: MainActivity, bottomNav: BottomNavigationView, fragments: List<Int>, hasSavedState: Boolean, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { activity.bottomNavSetup(bottomNav, fragments, hasSavedState) }

suspend fun MainActivity.bottomNavSetup(bottomNav: BottomNavigationView, fragments: List<Int>, hasSavedState: Boolean) {
    val dispatcherProvider = (application as ShikimoriApp).component.dispatchersProvider
    // Only the settings read moves to the IO dispatcher. Everything after it touches views and
    // fragment transactions, so the caller must be on the main thread.
    val defaultSection = withContext(dispatcherProvider.io) { prefetch() }
    val fragmentManager = supportFragmentManager
    val intent = intent
    val defaultSelectedId = when (defaultSection) {
        Section.FAVORITES -> R.id.personal_host_nav_graph
        Section.HOME -> R.id.home_nav_graph
        Section.CALENDAR -> R.id.calendar_nav_graph
        Section.SEARCH -> R.id.search_nav_graph
        Section.PROFILE -> R.id.profile_nav_graph
    }
    val tags = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    val defaultTab = Ref.IntRef().apply { element = defaultSelectedId }
    // On a fresh start the default tab is selected before the loop, so its host is the one
    // attached; after recreation the restored selection is kept.
    if (!hasSavedState) {
        bottomNav.selectedItemId = defaultSelectedId
    }
    for ((i, id) in fragments.withIndex()) {
        // For example, the graph at index 2 gets tag bottomNavigation#2, stored under that host's
        // graph id.
        val tag = "bottomNavigation#$i"
        val fragment = NavHostFragments.obtain(fragmentManager, tag, id)
        val menuId = fragment.navController.graph.id
        tags.put(menuId, tag)
        if (bottomNav.selectedItemId == menuId) {
            selectedNavController.value = fragment.navController
            // The attached host becomes the primary navigation fragment only when the selected tab
            // is also the default tab.
            val setDefaultTab = defaultTab.element == menuId
            fragmentManager.commitNow {
                attach(fragment)
                if (setDefaultTab) {
                    setPrimaryNavigationFragment(fragment)
                }
            }
        } else {
            fragmentManager.commitNow {
                detach(fragment)
            }
        }
    }
    // SparseArray.get yields null here if no entry in fragments has the default graph id.
    val defaultTabTag = tags.get(defaultSelectedId)
    val currentTabTag = Ref.ObjectRef<String>().apply { element = tags.get(bottomNav.selectedItemId) }
    val isOnDefaultTab = Ref.BooleanRef().apply { element = currentTabTag.element == defaultTabTag }
    bottomNav.setOnItemSelectedListener(
        TabSelectedListener(fragmentManager, tags, currentTabTag, defaultTabTag, isOnDefaultTab, selectedNavController, TabEventListener(this))
    )
    bottomNav.setOnItemReselectedListener(ReselectListener(10, tags, fragmentManager))

    // Switch to the tab whose navigation graph handles the launch intent's deep link
    for ((i, id) in fragments.withIndex()) {
        val fragment = NavHostFragments.obtain(fragmentManager, "bottomNavigation#$i", id)
        // Every graph is tried, so if several handle the link, the last one in list order sets the
        // tab.
        if (fragment.navController.handleDeepLink(intent)) {
            bottomNav.selectedItemId = fragment.navController.graph.id
        }
    }
    val tabSelector = TabSelector(isOnDefaultTab, fragmentManager, defaultTabTag, bottomNav, defaultTab, selectedNavController)
    fragmentManager.addOnBackStackChangedListener(tabSelector)
}
