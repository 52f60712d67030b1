/*
 * Checks the profile's history and statistics screens against a StubServer that the rule signs in
 * to before each test. profile() launches the main screen, switches to the profile tab and waits
 * for the nickname; open() then navigates from the shown host and waits for a given text. History
 * is checked for its date headers, newest-first order, next-page loading while scrolling and its
 * error state once the server is closed. Statistics are read as label–count pairs, and a rate is
 * changed directly on the server so that the reopened screen shows new counts.
 */
package com.nortevik.presentation.features.stats

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.composeRoots
import com.nortevik.idleUntil
import com.nortevik.shownHost
import com.nortevik.launchMain
import com.nortevik.presentation.MainActivity
import com.nortevik.saveScreenshot
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Locale

/** The profile's history and statistics screens against the web service's stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryAndStatsTest {
    private val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    @get:Rule
    val stub = StubRule(paused = true, signIn = true)
    private val server get() = stub.server

    /**
     * The default condition never holds, so it simply idles to idleUntil's limit of 100; the
     * result is returned, not asserted, so an unmet condition does not fail here.
     */
    private fun settle(done: () -> Boolean = { false }) = idleUntil(100, done = done)

    /** The main screen on its profile tab. */
    private fun profile(): MainActivity {
        return launchMain().also {
            // The tab is switched only once the first fragments are attached.
            settle { it.supportFragmentManager.fragments.isNotEmpty() }
            it.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
            settle { "lanternfox" in allTexts(it.window.decorView) }
        }
    }

    /** The profile's [action], once [until] shows. */
    private fun MainActivity.open(action: Int, until: String): View {
        shownHost().navController.navigate(action)
        settle { until in allTexts(window.decorView) }
        return window.decorView
    }

    /**
     * Goes back through the dispatcher, then waits for the profile's nickname to show again.
     */
    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        settle { "lanternfox" in allTexts(window.decorView) }
    }

    /** Scrolls the screen's list to its end. */
    private fun View.scrollToEnd() {
        // Depth first, children before the node itself, so the deepest node with a scroll-to-index
        // action is returned, or null if there is none.
        fun SemanticsNode.find(): SemanticsNode? = children.firstNotNullOfOrNull { it.find() } ?: takeIf { SemanticsActions.ScrollToIndex in config }
        // Takes the first compose root whose tree has such a node; firstNotNullOf throws if none
        // does.
        val scrollTo = composeRoots(this).firstNotNullOf { it.semanticsOwner.unmergedRootSemanticsNode.find() }.config[SemanticsActions.ScrollToIndex].action!!
        // The list's item count isn't in its semantics: the last index that it accepts.
        (100 downTo 0).first { runCatching { scrollTo(it) }.isSuccess }
        // Lets the list load whatever the scroll asked for.
        settle { false }
    }

    @Test
    fun historyListsEntriesUnderDateHeadersNewestFirstLoadsTheNextPageAndShowsTheError() {
        val activity = profile()
        val root = activity.open(R.id.navigateToHistory, "Воздушный змей над холмом Марроу")
        saveScreenshot(root, "history")
        val shown = allTexts(root)
        val first = shown.indexOf("Воздушный змей над холмом Марроу")
        // Relative to the first entry's title, the next text is its description, then a date
        // header, then the next entry's title.
        assertEquals(listOf("Просмотрен 6-й эпизод", "Зимние картографы"), listOf(shown[first + 1], shown[first + 3]))
        val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        // The header above the first entry parses to a later date than the one after it, so the
        // newest entries come first.
        assertTrue(format.parse(shown[first - 1])!! > format.parse(shown[first + 2])!!)
        // The oldest entry is on the second page.
        assertTrue("Регистрация на сайте" !in shown)
        root.scrollToEnd()
        // The first scroll reaches the end of page one and starts loading the next page; the
        // second reaches the new end.
        root.scrollToEnd()
        assertTrue("Регистрация на сайте" in allTexts(root))

        // Once the server is closed, reopening the history must end on the error title.
        server.close()
        val error = root.context.getString(R.string.error_state_title)
        activity.back()
        assertTrue(error in allTexts(activity.open(R.id.navigateToHistory, error)))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun statisticsShowTheTotalsOfTheRatesAndFollowAChangedStatus() {
        val activity = profile()
        val root = activity.open(R.id.navigateToStatistics, "TV")
        saveScreenshot(root, "statistics")
        // Pairs each text with the one after it; with duplicate labels, toMap keeps the last pair.
        fun counts(view: View) = allTexts(view).zipWithNext().toMap()
        val ctx = root.context
        val completed = ctx.getString(R.string.anime_personal_list_ribbon_status_completed)
        val planned = ctx.getString(R.string.anime_personal_list_ribbon_status_planned)
        val shown = counts(root)
        assertEquals(listOf("6", "3", "14", "2", "2"), listOf(shown[completed], shown[planned], shown["TV"], shown["Movie"], shown["10"]))

        // The rate of anime 118 moves from planned to completed; the screen opened again follows.
        val patch = Request.Builder().url(server.baseUrl() + "api/user_rates/5008")
            .header("Authorization", "Bearer " + component.tokenRepositoryProvider.get().accessToken())
            .patch("""{"user_rate":{"status":"completed"}}""".toRequestBody("application/json".toMediaType())).build()
        // A direct request with the stored token changes the rate on the server without going
        // through the app; use closes the response.
        OkHttpClient().newCall(patch).execute().use { assertEquals(200, it.code) }
        activity.back()
        val again = activity.open(R.id.navigateToStatistics, "TV")
        // The screen that was left may still show while the new one loads.
        settle { counts(again)[completed] == "7" }
        assertEquals(listOf("7", "2"), listOf(counts(again)[completed], counts(again)[planned]))
    }
}
