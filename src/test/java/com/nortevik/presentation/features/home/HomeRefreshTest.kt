package com.nortevik.presentation.features.home

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.idleUntil
import com.nortevik.settle
import com.nortevik.launchMain
import com.nortevik.presentation.features.userrate.UserRateActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Rate changes made in the lists show on the home cards, and a home card's +1 in the lists. A class of its own: after it, the home tab of a later test in the
 * same JVM stayed on its loading cards.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class HomeRefreshTest {
    private val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    @Test
    fun aPlusOneAndARateSavedInTheListsShowOnTheHomeCardsAndAHomePlusOneInTheLists() {
        ShadowChoreographer.setPaused(true)
        runBlocking { component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        runBlocking { component.settingsRepositoryProvider.get().setStatusOrder(listOf("watching", "completed", "rewatching", "planned", "on_hold", "dropped")) }
        val activity = launchMain()
        val root = activity.window.decorView
        // The rows of the lists (by name) and the database writes are slow here: each wait lasts up to 12 s.
        fun wait(done: () -> Boolean) = idleUntil(150, done = done)
        // The first two cards show: Фонари гавани Велл (3 of 12 episodes) and Бумажные кометы (5 of 24).
        wait { allTexts(root).containsAll(listOf("3/12", "5/24")) }
        assertTrue(allTexts(root).toString(), allTexts(root).containsAll(listOf("3/12", "5/24")))

        // The lists tab: +1 on its first row (Бумажные кометы: Вторая орбита, 5 of 24 episodes).
        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        wait { "5 / 24" in allTexts(root) }
        root.click("+1")
        wait { "6 / 24" in allTexts(root) }
        // A row opens the rate editor: one more episode of Фонари гавани Велл, saved.
        root.click("Фонари гавани Велл: Сезон углей")
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        val editor = Robolectric.buildActivity(UserRateActivity::class.java, started).setup().get()
        wait { activity.getString(R.string.edit_rate_status_watching) in allTexts(editor.window.decorView) }
        editor.window.decorView.click("+")
        editor.window.decorView.click(editor.getString(R.string.edit_rate_update_title))
        wait { editor.isFinishing }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)

        // The home tab's cards show both, without a restart.
        activity.binding.bottomNav.selectedItemId = R.id.home_nav_graph
        wait { allTexts(root).containsAll(listOf("4/12", "6/24")) }
        assertTrue(allTexts(root).toString(), allTexts(root).containsAll(listOf("4/12", "6/24")))

        // +1 on a home card shows on the lists tab left open on Watching, without choosing its chip again.
        root.click("+1")
        wait { allTexts(root).any { it == "5/12" || it == "7/24" } }
        val raised = allTexts(root).first { it == "5/12" || it == "7/24" }.replace("/", " / ")
        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        wait { raised in allTexts(root) }
        assertTrue(allTexts(root).toString(), raised in allTexts(root))
    }
}
