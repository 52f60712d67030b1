/*
 * Drives the personal lists tab of the running app against a stub server, signing in through its
 * issued code where a test needs an account. Tests talk to the server in two ways: through the
 * app's own repositories and Retrofit services, and through call(), which sends signed raw
 * requests to change rates behind the app's back. listsTab() launches a fresh MainActivity and
 * switches it to the lists tab, so calling it twice shows what survives a restart. Waits go
 * through the local settle(), which ends early once its condition holds, and taps, scrolling text
 * and pull-to-refresh act on the decor view.
 */
package com.nortevik.presentation.features.personallist

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.idleUntil
import com.nortevik.launchMain
import com.nortevik.presentation.MainActivity
import com.nortevik.presentation.features.userrate.UserRateActivity
import com.nortevik.saveScreenshot
import com.nortevik.setText
import com.nortevik.showsImage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The personal lists tab against the web service's stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalListFragmentTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    @get:Rule
    val stub = StubRule(paused = true)
    private val server get() = stub.server

    // The database writes take seconds here, so a wait for a text lasts up to 12 s.
    private fun settle(done: () -> Boolean = { false }) = idleUntil(150, done = done)

    /** The stand-in's answer to a signed request. */
    private fun call(method: String, path: String): String {
        // Reads the token the sign-in stored, so these requests act as the same user the app
        // shows.
        val token = app.component.tokenRepositoryProvider.get().accessToken()
        // OkHttp rejects a POST without a body, so POST gets an empty one, while GET and DELETE
        // pass null; the path is joined onto the server's base URL after "api/".
        val request = Request.Builder().url(server.baseUrl() + "api/" + path).header("Authorization", "Bearer $token").method(method, if (method == "POST") ByteArray(0).toRequestBody() else null).build()
        // use closes the response once its body has been read into a string.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Settles after launching so the first tab's loading is done before the switch, then settles
     * again so the lists tab has time to load.
     */
    private fun listsTab(): MainActivity {
        val activity = launchMain()
        settle()
        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        return activity.also { settle() }
    }

    @Test
    fun eachChipListsItsStatusSearchNarrowsPlusOneRaisesTheCountAndAnEmptyStatusShowsTheHint() {
        // Signs in before the tab opens, otherwise it would show the sign-in prompt as in the
        // signed-out test.
        runBlocking { app.component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        // With its only rate gone, the rewatching status is empty, which the last assertion relies
        // on.
        call("DELETE", "user_rates/5011") // the one rewatching rate
        // Puts watching first; the first assertions expect the watching rows.
        runBlocking { app.component.settingsRepositoryProvider.get().setStatusOrder(listOf("watching", "completed", "rewatching", "planned", "on_hold", "dropped")) }
        val root = listsTab().window.decorView
        settle { "Бумажные кометы: Вторая орбита" in allTexts(root) }
        // Each row shows its anime's poster, fetched from the web service.
        val poster = app.component.userRatesApiProvider.get().getUserRates(1, "watching", 1, 50).execute().body()!!.first().anime!!.image!!.original
        // The service returns a poster path that starts with a slash, and the base URL ends with
        // one, so the slash is trimmed to avoid a double slash.
        assertTrue(settle { showsImage(root, server.baseUrl().trimEnd('/') + poster) })
        saveScreenshot(root, "personal-list-watching")
        val watching = allTexts(root)
        assertTrue(watching.toString(), watching.containsAll(listOf("Фонари гавани Велл: Сезон углей", "Бумажные кометы: Вторая орбита", "Воздушный змей над холмом Марроу")))
        // The exact title belongs to a completed rate, so it must not appear under watching; it
        // shows up only after the completed chip is chosen.
        assertFalse("Бумажные кометы" in watching)

        root.setText("Бумажные")
        // Waits until a title that does not match the query is gone; the filter that follows keeps
        // only texts with either prefix, so exactly one row must be left.
        settle { "Тихая пекарня на Моховой улице 2" !in allTexts(root) }
        assertEquals(listOf("Бумажные кометы: Вторая орбита"), allTexts(root).filter { it.startsWith("Бумажные") || it.startsWith("Тихая") })
        // Only one row is left, so this tap raises its count: 5 of 24 becomes 6 of 24.
        root.click("+1")
        settle { "6 / 24" in allTexts(root) }
        assertTrue("6 / 24" in allTexts(root))
        // Confirms the raise reached the server, not just the screen.
        assertTrue(call("GET", "user_rates/5006").contains("\"episodes\":6"))

        // Another chip lists its status, still narrowed by the search; a status without rates shows the hint.
        root.click(app.getString(R.string.anime_personal_list_ribbon_status_completed))
        // Each settle returns as soon as the text shows, so four in a row give a slow first load
        // up to four spans without slowing a fast one.
        repeat(4) { settle { "Бумажные кометы" in allTexts(root) } } // a status's first load can outlast one wait
        assertEquals(listOf("Бумажные кометы"), allTexts(root).filter { it.startsWith("Бумажные") || it.startsWith("Тихая") })
        root.click(app.getString(R.string.anime_personal_list_ribbon_status_rewatching))
        repeat(4) { settle { app.getString(R.string.personal_list_empty_state) in allTexts(root) } }
        assertTrue(allTexts(root).toString(), app.getString(R.string.personal_list_empty_state) in allTexts(root))
    }

    @Test
    fun signedOutTheTabShowsTheSignInPrompt() {
        val root = listsTab().window.decorView
        assertTrue(app.getString(R.string.unauthorized_title_personal_list) in allTexts(root))
        assertTrue(app.getString(R.string.unauthorized_sign_in) in allTexts(root))
    }

    @Test
    fun sortSurvivesARestartARowOpensTheEditorAndRefreshWithTheServiceStoppedShowsTheError() {
        runBlocking { app.component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        runBlocking { app.component.settingsRepositoryProvider.get().setStatusOrder(listOf("watching", "completed", "rewatching", "planned", "on_hold", "dropped")) }
        // The four watching titles in the order the progress sort must show them.
        val byProgress = listOf("Воздушный змей над холмом Марроу", "Бумажные кометы: Вторая орбита", "Фонари гавани Велл: Сезон углей", "Тихая пекарня на Моховой улице 2")
        // Keeps only these titles, in the order they appear on screen.
        fun shown(root: android.view.View) = allTexts(root).filter { it in byProgress }
        val root = listsTab().window.decorView
        settle { byProgress[1] in allTexts(root) }
        // Before any choice the rows follow plain string order of the titles.
        assertEquals(byProgress.sorted(), shown(root))
        root.click(app.getString(R.string.personal_list_select_order_name))
        settle()
        // The menu opens in a window of its own, so the option is looked for in the newest popup
        // window rather than under the activity.
        popups().last().click(app.getString(R.string.personal_list_select_order_progress))
        settle { shown(root) == byProgress }
        assertEquals(byProgress, shown(root))

        // A fresh launch; the rows must still follow the progress order chosen before.
        val again = listsTab()
        val root2 = again.window.decorView
        settle { byProgress[1] in allTexts(root2) }
        assertEquals(byProgress, shown(root2))
        root2.click(byProgress[2])
        settle()
        val editor = shadowOf(again).nextStartedActivity
        assertEquals(UserRateActivity::class.java.name, editor.component!!.className)
        // The editor is not run; the test makes its change on the server itself and then reports
        // success, so the list must reload to show 4 of 12 episodes.
        call("POST", "user_rates/5004/increment") // the change the editor saves
        shadowOf(again).receiveResult(editor, Activity.RESULT_OK, null)
        settle { "4 / 12" in allTexts(root2) }
        assertTrue(allTexts(root2).toString(), "4 / 12" in allTexts(root2))

        server.close()
        // With the server closed, the refresh this swipe starts can only fail.
        root2.swipeDown()
        settle { app.getString(R.string.error_state_title) in allTexts(root2) }
        assertTrue(allTexts(root2).toString(), app.getString(R.string.error_state_title) in allTexts(root2))
    }

    /** The windows that popups (the sort menu) open above the activity. */
    private fun popups(): List<android.view.View> =
        WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<android.view.View>

    /** A finger pulling the list down, as pull-to-refresh needs. */
    private fun android.view.View.swipeDown() {
        val x = width / 2f
        val y = height / 2f
        val start = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves, 16 ms and 40 px apart, drag the finger 400 px below the centre; the lift at
        // 176 ms ends at that same point.
        for (i in 1..10) dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 40f, 0))
        dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, y + 400f, 0))
    }
}
