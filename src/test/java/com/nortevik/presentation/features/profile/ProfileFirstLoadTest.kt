/*
 * Checks the profile tab when its first load fails with no account stored, then a later load on
 * the same screen. The base URL is pointed at a free local port where nothing listens, so the load
 * fails; the test expects the error snackbar, the logout item and no progress indicator in the
 * Compose semantics. A stub server is then started on that very port, the user signs in against
 * it, and leaving and reopening the tab must show the loaded nickname.
 */
package com.nortevik.presentation.features.profile

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigKey
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.settle
import com.nortevik.profileTab
import com.nortevik.semanticsNodes
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * A failed first profile load with nothing stored, then a later visit. A class of its own: after it, the profile tab of a
 * later test in the same JVM no longer shows what it loads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileFirstLoadTest {
    private val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    @get:Rule
    val stub = StubRule(paused = true, signIn = true)

    @Test
    fun aFailedFirstLoadWithNothingStoredShowsTheErrorNotAProgressAndALaterVisitLoadsTheProfile() {
        // Binds port 0 to get a free port and closes the socket at once, so connections there are
        // refused until the server starts on it.
        val port = ServerSocket(0).use { it.localPort } // nothing answers there yet
        component.configManagerProvider.get().set(ConfigKey.BASE_URL, "http://127.0.0.1:$port/")
        val activity = profileTab()
        val root = activity.window.decorView
        val error = activity.getString(R.string.issue_getting_profile_data)
        val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertTrue(settle { snackbar()?.text?.toString() == error })
        assertTrue(settle { activity.getString(R.string.profile_logout) in allTexts(root) })
        // A semantics node carrying ProgressBarRangeInfo is a progress indicator; none may be left
        // once the failure shows.
        assertTrue(semanticsNodes(root).none { SemanticsProperties.ProgressBarRangeInfo in it.config })

        // Reusing the port keeps the base URL set above valid; use stops the server when the block
        // ends.
        StubServer.start(port).use { later ->
            runBlocking { component.authRepositoryProvider.get().signIn(later.issueCode("dailyanime://oauth")) }
            // Switching away and back shows the profile tab anew, so it must load again, this time
            // with a server answering.
            activity.binding.bottomNav.selectedItemId = R.id.home_nav_graph
            settle()
            activity.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
            settle { "lanternfox" in allTexts(root) }
            assertTrue("lanternfox" in allTexts(root))
        }
    }
}
