/*
 * Checks that reordering statuses in the settings reorders the chips of a lists tab that is
 * already open, within the same activity. It signs in on the StubServer and sets night mode off
 * before launching, then confirms that planned precedes watching on the lists tab. It then reaches
 * the settings through the profile tab, moves watching up in the reorder dialog, saves, and waits
 * until the stored order begins with "watching". Switching back to the lists tab must then show
 * the chips swapped, without a relaunch.
 */
package com.nortevik.presentation.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.shownHost
import com.nortevik.StubRule
import com.nortevik.settle
import com.nortevik.launchMain
import com.nortevik.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The statuses reordered in the settings reorder the chips of a lists tab already open. A class of its own: after another
 * test's night-mode recreate, Robolectric no longer shows the settings page in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatusOrderTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    /**
     * Both getters resolve again on each access, so they always read the application's current
     * component.
     */
    private val settings get() = app.component.settingsRepositoryProvider.get()
    @get:Rule
    val stub = StubRule(paused = true)

    private fun launch(): MainActivity {
        return launchMain().also { settle() }
    }

    @Test
    fun reorderedStatusesReorderTheChipsOfAnOpenListsTab() {
        // Signs in with a code the server issues for this redirect, so the lists tab has a user to
        // load.
        runBlocking { app.component.authRepositoryProvider.get().signIn(stub.server.issueCode("dailyanime://oauth")) }
        val planned = app.getString(R.string.anime_personal_list_ribbon_status_planned)
        val watching = app.getString(R.string.anime_personal_list_ribbon_status_watching)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // as the start-up check sets it
        val activity = launch()
        val root = activity.window.decorView
        // Keeps only the two labels, in the order the screen's texts give them.
        fun chipsInOrder() = allTexts(root).filter { it == planned || it == watching }
        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        // Waits until both chips are shown before their order is compared.
        settle { chipsInOrder().size == 2 }
        assertEquals(listOf(planned, watching), chipsInOrder())

        activity.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
        settle()
        activity.shownHost().navController.navigate(R.id.navigateToSettings)
        settle()
        activity.click(R.string.settings_order_of_statuses)
        // The dialog used is the last one still showing; last throws if none is.
        ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView.click(watching) // one place up
        settle()
        activity.click(R.string.reorder_statuses_button_save_title)
        // Saving is asynchronous, so the stored order is polled until it leads with "watching".
        settle { runBlocking { settings.getStatusOrder() }.first() == "watching" }

        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        // The same activity's tab is reopened; its chips have to pick up the stored order on their
        // own.
        settle { chipsInOrder() == listOf(watching, planned) }
        assertEquals(listOf(watching, planned), chipsInOrder())
    }
}
