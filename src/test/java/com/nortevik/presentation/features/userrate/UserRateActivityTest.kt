/*
 * Drives the rate editor under Robolectric against the stub server and checks each outcome in two
 * places: on the service through the app's API client, and in Room through its DAO. open builds
 * the screen from a ResultContract intent for target 117 and returns once a given status label is
 * drawn; settle pumps the main looper between clicks. The first test chains its stages on one
 * rate, so each stage starts from the state the previous one saved.
 */
package com.nortevik.presentation.features.userrate

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.idleUntil
import com.nortevik.saveScreenshot
import com.nortevik.semanticsNodes
import contract.ResultContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import userrate.UserRateParams

/** The rate editor against the web service's stand-in: create, show and update, remove, a failed save, and a rate Room lacks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserRateActivityTest {
    /**
     * Read on each use; its providers give the API client and the DAO that the assertions query
     * directly.
     */
    private val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    @get:Rule
    val stub = StubRule(paused = true, signIn = true)
    private val server get() = stub.server

    /** Runs the main looper a while, or until [done] (the machine may be slow). */
    private fun settle(done: (() -> Boolean)? = null) = idleUntil(if (done == null) 10 else 400) { done?.invoke() == true }

    /**
     * A null rateId opens a form for a new rate, and a number loads that rate. Waiting for the
     * label named by shown keeps later clicks off a form that is still loading.
     */
    private fun open(rateId: Long?, shown: Int): Activity {
        val intent = ResultContract().createIntent(ApplicationProvider.getApplicationContext(), UserRateParams("Clockwork Heron", 117, rateId))
        return Robolectric.buildActivity(UserRateActivity::class.java, intent).setup().get().also {
            settle { it.getString(shown) in allTexts(it.window.decorView) }
        }
    }

    @Test
    fun createsUpdatesAndRemovesARateAndStaysOpenWhenTheSaveFails() {
        val activity = open(null, R.string.edit_rate_status_no_status)
        val root = activity.window.decorView
        root.click(activity.getString(R.string.edit_rate_status_no_status))
        settle { ShadowDialog.getLatestDialog() != null }
        // The status list opens as a dialog in its own window, so the click searches that window
        // instead of the activity's.
        ShadowDialog.getLatestDialog().window!!.decorView.click(activity.getString(R.string.edit_rate_status_planned))
        root.click("7")
        settle()
        saveScreenshot(root, "user-rate-new")
        root.click(activity.getString(R.string.edit_rate_create_title))
        settle { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // single fails unless exactly one planned rate on the service targets 117, so a duplicate
        // create would also fail here.
        val remote = component.userRatesApiProvider.get().getUserRates(1, "planned", 1, 50).execute().body()!!.single { it.targetId == 117L }
        assertEquals(7, remote.score)
        // The row must be in Room under the service's id; the !! turns a missing row into a test
        // failure.
        val local = runBlocking { component.shikimoriDaoProvider.get().getUserRate(remote.id)!! }
        assertEquals(listOf("planned", 7L), listOf(local.status, local.score))

        val again = open(remote.id, R.string.edit_rate_status_planned)
        assertTrue(again.getString(R.string.edit_rate_reset_title) in allTexts(again.window.decorView))
        // The counter stops at zero; one episode then moves the planned rate to watching on the service.
        again.window.decorView.click("-")
        again.window.decorView.click("+")
        again.window.decorView.click(again.getString(R.string.edit_rate_update_title))
        settle { again.isFinishing }
        val updated = runBlocking { component.shikimoriDaoProvider.get().getUserRate(remote.id)!! }
        // Score 7 comes from the create step, so the update must keep the fields it did not touch.
        assertEquals(listOf("watching", 1L, 7L), listOf(updated.status, updated.episodes, updated.score))

        val removing = open(remote.id, R.string.edit_rate_status_watching)
        removing.window.decorView.click(removing.getString(R.string.edit_rate_reset_title))
        settle { removing.isFinishing }
        // A null status matches every status, so the rate must be gone whatever its status was.
        assertTrue(component.userRatesApiProvider.get().getUserRates(1, null, 1, 50).execute().body()!!.none { it.targetId == 117L })
        assertEquals(null, runBlocking { component.shikimoriDaoProvider.get().getUserRate(remote.id) })

        val failing = open(null, R.string.edit_rate_status_no_status)
        // The server is closed only after the form has loaded, so the load succeeds and only the
        // create request fails.
        server.close()
        failing.window.decorView.click(failing.getString(R.string.edit_rate_create_title))
        settle { failing.getString(R.string.edit_rate_error) in allTexts(failing.window.decorView) }
        assertTrue(failing.getString(R.string.edit_rate_error) in allTexts(failing.window.decorView))
        // Unlike the successful saves above, a failed one must leave the screen open.
        assertFalse(failing.isFinishing)
    }

    @Test
    fun aRateThatRoomLacksOpensWithTheServiceValuesAndSavesThemUnchanged() {
        // The service's rate 5001 (completed, 9, 12 episodes, a comment); no list has put it in Room.
        val activity = open(5001, R.string.edit_rate_status_completed)
        val root = activity.window.decorView
        assertTrue("12" in allTexts(root))
        assertTrue("Rewatch every spring." in semanticsNodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        // This is read before any save, so opening the editor alone must have stored the service's
        // rate in Room.
        val kept = runBlocking { component.shikimoriDaoProvider.get().getUserRate(5001)!! }
        assertEquals(listOf("completed", 9L, 12L), listOf(kept.status, kept.score, kept.episodes))
        root.click(activity.getString(R.string.edit_rate_update_title))
        settle { activity.isFinishing }
        val remote = component.userRatesApiProvider.get().getUserRate(5001).execute().body()!!
        // All four values, the comment included, come back as the service first held them.
        assertEquals(listOf("completed", 9, 12, "Rewatch every spring."), listOf(remote.status, remote.score, remote.episodes, remote.text))
    }
}
