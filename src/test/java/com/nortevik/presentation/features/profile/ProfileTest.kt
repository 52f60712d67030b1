/*
 * Exercises the profile tab with a signed-in user against a stub server. One test checks the
 * loaded account, both on screen and in the account table, walks its history, statistics and
 * settings entries, then logs out; before logout it stores a user id and completed rates, so it
 * can check that logout clears the token, the account, the user id and the stored rates, and
 * restarts MainActivity signed out. The other test stores an account, closes the server, and
 * expects the error snackbar followed by the stored account.
 */
package com.nortevik.presentation.features.profile

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.shape.e_2
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.settle
import com.nortevik.profileTab
import com.nortevik.shownHost
import com.nortevik.presentation.MainActivity
import com.nortevik.saveScreenshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The profile tab against the web service's stand-in: the account, its entries, logout and a failed load with an account stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    private val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    @get:Rule
    val stub = StubRule(paused = true, signIn = true)
    private val server get() = stub.server

    /**
     * The id of the destination the shown tab's nav controller is on.
     */
    private fun MainActivity.destination() =
        shownHost().navController.currentDestination!!.id

    @Test
    fun profileShowsTheAccountOpensItsEntriesAndLogsOut() {
        val activity = profileTab()
        val root = activity.window.decorView
        settle { "lanternfox" in allTexts(root) }
        assertTrue(allTexts(root).contains("lanternfox"))
        // The nickname must also have reached the account table, not just the screen.
        val account = runBlocking { component.accountDaoProvider.get().getAccount()!! }
        assertEquals("lanternfox", account.nickname)
        settle()
        saveScreenshot(root, "profile-signed-in")

        for ((label, destination) in listOf(R.string.profile_history to R.id.history,
            R.string.profile_statistics to R.id.statistics, R.string.settings_toolbar_title to R.id.settings)) {
            root.click(activity.getString(label))
            settle()
            assertEquals(destination, activity.destination())
            // Going back returns to the profile, so the next entry's label can be tapped.
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
        }

        runBlocking { component.sessionStoreProvider.get().saveUserId("1") } // as the start-up routine keeps it
        val rates = component.shikimoriDaoProvider.get()
        runBlocking { component.userRatesRepositoryProvider.get().refresh("completed") } // as the lists tab keeps them
        // The stored rates must exist before logout, or the check that logout empties them would
        // prove nothing.
        assertTrue(runBlocking { rates.getUserRates("completed") }.isNotEmpty())
        root.click(activity.getString(R.string.profile_logout))
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // Logout starts MainActivity again.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(component.tokenRepositoryProvider.get().token())
        assertNull(runBlocking { component.accountDaoProvider.get().getAccount() })
        assertNull(runBlocking { component.sessionStoreProvider.get().getUserIdOnce() })
        assertTrue(e_2().q().all { runBlocking { rates.getUserRates(it.groupedId) }.isEmpty() })
        // A fresh launch must show the signed-out prompt, not the account.
        val again = profileTab().window.decorView
        settle()
        assertTrue(allTexts(again).contains(again.context.getString(R.string.unauthorized_title_profile)))
        saveScreenshot(again, "profile-signed-out")
    }

    @Test
    fun aFailedProfileLoadShowsTheErrorSnackbarAndTheStoredAccount() {
        // Stores the account before the server closes; its name "stored" is the text the last wait
        // looks for.
        runBlocking { component.accountDaoProvider.get().insertAccount(AccountLocal(1, "stored", "/a.png", "", "", "")) }
        server.close()
        val activity = profileTab()
        val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        // One wait after the other: the snackbar goes after a while, and a slow machine may show the account later.
        assertTrue(settle { snackbar()?.text?.toString() == activity.getString(R.string.issue_getting_profile_data) })
        assertTrue(settle { "stored" in allTexts(activity.window.decorView) })
    }
}
