/*
 * Drives the screenshots viewer through its intent extras, with images served by a StubServer, and
 * checks its counter, the tap that toggles the toolbar, swipe paging, sharing through a chooser
 * and closing. Touches are raw MotionEvents sent to the decor view, with the main looper idled 16
 * ms after each so the pager follows; the compose rule's waitForIdle then lets the settling
 * finish. The toolbar's buttons are found in the semantics tree by their click action and told
 * apart by their left edge. The server is started before each test and closed after it.
 */
package com.nortevik.presentation.features.screenshotsviewer

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.nortevik.allTexts
import com.nortevik.saveScreenshot
import com.nortevik.semanticsNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** The screenshots viewer as the anime details open it, with images from the web service's stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotsViewerActivityTest {
    private lateinit var server: StubServer

    /** Drives the compositions' frame clock, so that the toolbar's animation runs to its end. */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and the links are built from baseUrl(), so
        // they follow wherever it bound.
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.close()

    @Test
    fun showsTheChosenScreenshotAndItsCounterSwipesTogglesSharesAndCloses() {
        // Three links whose names end in 1, 2 and 3; the launch index 1 picks the second.
        val links = (1..3).map { server.baseUrl() + "system/screenshots/original/102_$it.jpg" }
        val activity = launch(1, links)
        val root = activity.window.decorView
        waitForImages()
        // The counter is the only text shown: index plus one over the count, so index 1 of 3 gives
        // "2/3".
        assertEquals(listOf("2/3"), allTexts(root))
        saveScreenshot(root, "screenshots-viewer")

        // A touch that ends where it began is a tap at the centre: the first hides the toolbar and
        // its counter, leaving no text; the second brings them back.
        touch(root, root.width / 2f, root.height / 2f, root.width / 2f)
        assertEquals(emptyList<String>(), allTexts(root))
        touch(root, root.width / 2f, root.height / 2f, root.width / 2f)
        assertEquals(listOf("2/3"), allTexts(root))

        // Dragging from 90% to 10% of the width turns one page forward: "2/3" becomes "3/3".
        swipeLeft(root)
        assertEquals(listOf("3/3"), allTexts(root))

        val (close, share) = buttons(root)
        share()
        idle(100)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the intent that is sent; its text must be the link of the page shown,
        // links[2] for the third.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(links[2], sent.getStringExtra(Intent.EXTRA_TEXT))

        close()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyListShowsNoPageAndSharesNothing() {
        val activity = launch(0, emptyList())
        val root = activity.window.decorView
        idle(500)
        // Even with no pages the counter is index plus one over the size: 0 + 1 over 0 gives
        // "1/0".
        assertEquals(listOf("1/0"), allTexts(root))
        buttons(root).second()
        idle(100)
        // Pressing share with no page shown must start nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun launch(index: Int, links: List<String>): ScreenshotsViewerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ScreenshotsViewerActivity::class.java)
            .putExtra("current_index", index)
            .putStringArrayListExtra("screenshots", ArrayList(links))
        // The 500 ms idle after setup lets the first composition and the pager lay out before the
        // test reads the screen.
        return Robolectric.buildActivity(ScreenshotsViewerActivity::class.java, intent).setup().get().also { idle(500) }
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Coil loads on its own threads: let the clock and the wall clock run for a while. */
    private fun waitForImages() = repeat(40) { Thread.sleep(25); idle(25) }

    private fun swipeLeft(root: View) = touch(root, root.width * 0.9f, root.height / 2f, root.width * 0.1f)

    /** A finger down at (x, y), moved to (toX, y) in ten steps, then lifted; then the pager settles. */
    private fun touch(root: View, x: Float, y: Float, toX: Float) {
        // All events of one gesture share this down time, as a MotionEvent gesture requires.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Float) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0))
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, x)
        // The ten moves interpolate linearly: with x at 0.9 of the width and toX at 0.1, step 5
        // lands at 0.5.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, x + (toX - x) * step / 10)
        send(MotionEvent.ACTION_UP, toX)
        compose.waitForIdle()
    }

    /** The toolbar's click actions, left to right: close, then share. */
    private fun buttons(root: View): Pair<() -> Unit, () -> Unit> {
        // Only nodes that have a click action count; sorted by left edge, the leftmost is taken as
        // close and the rightmost as share, and a single match would serve as both.
        val found = semanticsNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The action returns a Boolean, so Unit is appended to match () -> Unit.
        val clicks = found.sortedBy { it.boundsInRoot.left }.map { node -> { node.config[SemanticsActions.OnClick].action!!(); Unit } }
        return clicks.first() to clicks.last()
    }
}
