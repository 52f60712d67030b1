/*
 * Tests the start-up routing activity under Robolectric: each test launches it, moves the main
 * looper on, reads the texts on its window and peeks at the next started activity to see whether
 * it went on to MainActivity. The choreographer is paused first, so the looping splash animation
 * advances only as the test moves the clock. The Russian-locale test expects the splash and no
 * language notice at all. The English test expects the notice, stored as shown before its button
 * is pressed, and a second launch in the same process that goes straight on.
 */
package com.nortevik.presentation.features.routing

import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.idleUntil
import com.nortevik.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoutingActivityTest {
    /**
     * setup() takes the activity through creation to resumed and visible, so each call yields a
     * fresh running launcher with its own controller for the teardown.
     */
    private fun launcher() = Robolectric.buildActivity(RoutingActivity::class.java).setup()

    /**
     * Peeking does not consume the started intent, so the check can be polled again and again; the
     * safe-call chain gives false while nothing has started.
     */
    private fun mainStarted(activity: RoutingActivity) = shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    @Test
    @Config(qualifiers = "ru")
    fun aRussianFirstLocaleShowsTheSplashAndGoesOnWithoutTheLanguageNotice() {
        // The splash animation loops forever: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val controller = launcher()
        val activity = controller.get()
        // With the choreographer paused, this 200 ms of looper time is what lets the splash's
        // first frames draw before its texts are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val title = activity.getString(2131951707)
        val notice = activity.getString(R.string.language_disclaimer_title)
        var texts = allTexts(activity.window.decorView)
        assertTrue(texts.toString(), title in texts)
        // The texts are collected again on every poll, so a notice shown only briefly before the
        // hand-off would still be caught by the next assertion.
        assertTrue(idleUntil(100) { texts += allTexts(activity.window.decorView); mainStarted(activity) })
        assertFalse(texts.toString(), notice in texts)
        controller.pause().stop().destroy()
    }

    @Test
    fun anEnglishFirstStartShowsTheLanguageNoticeOnceAndItsButtonGoesOn() {
        ShadowChoreographer.setPaused(true)
        val first = launcher()
        val activity = first.get()
        val root = activity.window.decorView
        val notice = activity.getString(R.string.language_disclaimer_title)
        // The notice appears only after some looper work, so it is polled for with idleUntil's
        // limit of 100 rather than read at once.
        assertTrue(idleUntil(100) { notice in allTexts(root) })
        assertTrue(allTexts(root).contains(activity.getString(R.string.language_disclaimer_description)))
        // The start-up waits for the button; the notice is marked as shown meanwhile.
        val settings = (activity.application as ShikimoriApp).component.settingsRepositoryProvider.get().appSettings
        // isLanguageNoticeShown is suspending, so each poll blocks on it.
        assertTrue(idleUntil(100) { runBlocking { settings.isLanguageNoticeShown() } })
        // Until the button is pressed nothing has been started: null here proves the routing
        // waits.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        root.click(activity.getString(R.string.language_disclaimer_positive))
        assertTrue(idleUntil(100) { mainStarted(activity) })
        first.pause().stop().destroy()

        // The next start goes straight on to the main screen.
        val next = launcher()
        // The flag stored during the first launch is read by this one, so MainActivity must start
        // without the notice being shown.
        assertTrue(idleUntil(100) { mainStarted(next.get()) })
        assertFalse(notice in allTexts(next.get().window.decorView))
        next.pause().stop().destroy()
    }
}
