/*
 * Hosts the main screen. onCreate builds a Presenter that creates ListUseCase from the application
 * component's providers, inflates a coordinator layout that holds a fragment container and a
 * bottom navigation view, and starts coroutines on the lifecycle scope for the startup check,
 * events and state. The bottom navigation menu is built by updateMenuVisibility, which passes a
 * fixed list of five menu resources to BottomNavSetup: a fresh start passes restore false, and
 * onRestoreInstanceState passes true. Back presses get the default handling only when some
 * top-level fragment is both visible and added.
 */
package com.nortevik.presentation

import activity.BaseActivity
import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.nortevik.ShikimoriApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.common.collect.ImmutableMap
import app.library.ConfigProvider
import databinding.ActivityMainBinding
import di.Presenter
import factories.ListUseCaseFactory
import kotlinx.coroutines.launch
import app.ui.TabEventListener
import app.main.BottomNavSetup
import app.main.ListUseCase
import main.MainHost
import app.main.StartObservingEventsCoroutine
import app.main.StartObservingStateCoroutine
import app.main.StartupCheckCoroutine

class MainActivity : BaseActivity(), MainHost {

    /**
     * Created lazily through presenter on first read, so it must not be read before onCreate
     * assigns presenter; reading the lateinit presenter earlier throws.
     */
    val viewModel: ListUseCase by viewModels { presenter }

    lateinit var presenter: Presenter

    var restoring = false

    /**
     * Assigned only after both required child views are found in the inflated layout.
     */
    lateinit var binding: ActivityMainBinding

    lateinit var analyticsManager: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = (application as ShikimoriApp).component

        // The map has a single entry, so this Presenter can only supply ListUseCase.
        presenter = Presenter(
            ImmutableMap.of(
                ListUseCase::class.java,
                ListUseCaseFactory(
                    ConfigProvider(component.configSourceProvider, 0),
                    component.mainStateProvider,
                    component.sharedStateProvider,
                    component.viewModelCommonsProvider,
                    component.viewModelExtrasProvider
                )
            )
        )

        analyticsManager = component.analyticsTrackerProvider.get()
        // The tab another screen asks for (the home tab's profile click).
        lifecycleScope.launch { component.navigatorProvider.get().tabs.collect { binding.bottomNav.selectedItemId = it } }

        lifecycleScope.launch(block = StartupCheckCoroutine(this, null))

        // Inflates the layout and checks that both required child views are present.
        val rootView = layoutInflater.inflate(
            2131492893,
            null,
            false
        )
        // Holds the id named in the exception: the fragment container's id at first, then the
        // navigation view's id once the container is found. If the container exists but the
        // navigation view does not, the message names the second id.
        var missingId = 2131296383
        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, 2131296383) != null) {
            val coordinatorLayout = rootView as CoordinatorLayout
            val navView = ViewBindings.findChildViewById<BottomNavigationView>(
                rootView,
                2131296575
            )
            if (navView != null) {
                this.binding = ActivityMainBinding(24, coordinatorLayout, navView)
                setContentView(coordinatorLayout)

                // Logs the start tab's event; the tab setup then puts TabSelectedListener in its place,
                // which logs each switch through its own TabEventListener.
                binding.navView.setOnItemSelectedListener(
                    TabEventListener(this)
                )

                // Runs only on a fresh start; on recreation, onRestoreInstanceState rebuilds the
                // menu with restore true, so each creation path sets the menu up once.
                if (savedInstanceState == null) {
                    this.updateMenuVisibility(restore = false)
                }

                // The event and state observers start only after binding and the content view
                // exist.
                lifecycleScope.launch(block = StartObservingEventsCoroutine(this, null))

                lifecycleScope.launch(block = StartObservingStateCoroutine(this, null))
                return
            }
            missingId = 2131296575
        }
        // Reached only when one of the two views is missing, so inflating a layout without them
        // fails here and not later.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(missingId)
            )
        )
    }

    override fun onBackPressed() {

        // If no fragment is visible and added, the method returns without calling super, so the
        // back press has no effect.
        val fragment = supportFragmentManager.fragments.firstOrNull { it.isVisible && it.isAdded }
            ?: return

        val childFragments = fragment.childFragmentManager.fragments

        // No child fragment takes over back handling, so nothing is collected here.
        val backHandlers = ArrayList<Fragment>()
        for (child in childFragments) {
        }

        if (backHandlers.firstOrNull() != null) {
            throw ClassCastException()
        }
        super.onBackPressed()
    }

    /**
     * The default of false matches the fresh-start call in onCreate.
     */
    fun updateMenuVisibility(restore: Boolean = false) {
        val navView = binding.navView
        val menuItems = listOf(
            2131755011,
            2131755010,
            2131755008,
            2131755014,
            2131755013
        )

        // BottomNavSetup gets the navigation view, the menu resource list and the restore flag.
        lifecycleScope.launch(
            block = BottomNavSetup(this, navView, menuItems, restore, null)
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // super runs first, so saved state is restored before the menu is rebuilt with restore
        // true.
        super.onRestoreInstanceState(savedInstanceState)

        updateMenuVisibility(true)
    }
}
