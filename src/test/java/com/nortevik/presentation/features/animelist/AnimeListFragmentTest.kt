/*
 * Exercises the search tab's AnimeListFragment against the StubRule's server through Compose
 * semantics: paging, a typed query, filters, the empty state and opening a result. It also checks
 * SearchFilters.toQuery on its own. The choreographer is paused, so settle both idles the main
 * looper and draws the decor view into a throwaway bitmap. await repeats settle until a condition
 * holds or fails with the screen's texts. click and scrollTo look up semantics nodes and invoke
 * their actions directly instead of sending touches.
 */
package com.nortevik.presentation.features.animelist

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.animelist.ui.SearchFilters
import app.welnodor.FilterCell
import com.google.firebase.analytics.FirebaseAnalytics
import com.nortevik.R
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.launchMain
import com.nortevik.saveScreenshot
import com.nortevik.semanticsNodes
import com.nortevik.setText
import com.nortevik.showsImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimeListFragmentTest {
    @get:Rule
    val stub = StubRule()

    /**
     * Null until the test sets its root, and while null, settle skips drawing.
     */
    private var shownRoot: View? = null

    /** Runs the main looper for a while; drawing the window makes Compose lay out what changed. */
    private fun settle() = repeat(15) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
        shownRoot?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    /** Lets the app run until [done] holds; the machine may be slow. */
    private fun await(done: () -> Boolean) {
        // There are at most 40 rounds of 15 looper passes. done is checked before each round, so a
        // condition that already holds costs nothing.
        repeat(40) { if (!done()) settle() }
        assertTrue("${shownRoot?.let { allTexts(it) }}", done())
    }

    private fun click(root: View, text: String) {
        // When the text appears more than once, lastOrNull takes the last matching node in
        // traversal order.
        fun find() = semanticsNodes(root).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        await { find() != null }
        var node = find()
        // The node showing the text is often not the clickable one, so the loop walks up to the
        // first ancestor with OnClick. The !! throws if no ancestor has one.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun scrollTo(root: View, index: Int) {
        // Takes the last node in traversal order that can scroll to an index.
        semanticsNodes(root).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle()
    }

    @Test
    fun searchFilterPageAndOpen() {
        // Looping animations then draw nothing on their own; frames come only from settle's draws.
        ShadowChoreographer.setPaused(true)
        // The details screen comes with its own issue: until then a stand-in takes its place.
        val activity = launchMain()
        activity.binding.bottomNav.selectedItemId = R.id.search_nav_graph
        // single picks the one nav host that is not detached, which is the shown tab. It throws if
        // there are none or several.
        fun host() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        await { host().navController.graph.id == R.id.search_nav_graph && host().childFragmentManager.primaryNavigationFragment is AnimeListFragment }
        val host = host()
        val fragment = host.childFragmentManager.primaryNavigationFragment as AnimeListFragment
        val root = activity.window.decorView.also { shownRoot = it }
        // The names the view model currently holds, read from its state whether or not they are
        // drawn.
        fun shown() = AnimeListFragment.getViewModel(fragment).state.value.items.map { it.name }

        // The first page holds 20 items. Also waiting for the first name on screen ensures it is
        // drawn, not just loaded.
        await { shown().size == 20 && allTexts(root).contains(shown().first()) }
        // Each result shows its poster above the title.
        val poster = AnimeListFragment.getViewModel(fragment).state.value.items.first().image!!.original
        // The poster path is relative. Prefixing the base URL without its trailing slash gives the
        // full URL that showsImage looks for.
        await { showsImage(root, stub.server.baseUrl().trimEnd('/') + poster) }
        saveScreenshot(root, "search-first-page")
        // Scrolling to index 19, the last of 20, loads the next page: 10 more, for 30 in all.
        scrollTo(root, 19)
        await { shown().size == 30 }

        // The lower-case query yields five titles, all starting with Lanterns, so matching ignores
        // case.
        root.setText("lanterns")
        await { shown().size == 5 }
        assertTrue(shown().all { it.startsWith("Lanterns") })

        // Clearing the query first makes the filtered result depend only on the chosen genres and
        // kind. scrollTo(3) brings the kind section into reach before TV series is clicked.
        root.setText("")
        click(root, "Filters")
        click(root, "Adventure")
        click(root, "Drama")
        scrollTo(root, 3)
        click(root, "TV series")
        saveScreenshot(root, "search-filter")
        click(root, "Apply")
        await { shown().size == 3 }
        saveScreenshot(root, "search-filtered")

        click(root, "Filters")
        // Reset drops every filter, and the list returns to the unfiltered first page of 20.
        click(root, "Reset")
        await { shown().size == 20 }

        root.setText("no such title")
        await { shown().isEmpty() && allTexts(root).contains(activity.getString(R.string.search_empty_state_title)) }
        saveScreenshot(root, "search-empty")

        root.setText("")
        await { shown().size == 20 }
        val first = AnimeListFragment.getViewModel(fragment).state.value.items.first()
        // The events list is cleared right before the click, so only what opening logs is counted.
        val events = FirebaseAnalytics.getInstance(activity).events.apply { clear() }
        click(root, first.name)
        await { host.navController.currentDestination!!.id == R.id.animeDetailsFragment }
        // The destination's animeId argument must be the tapped item's id.
        assertEquals(first.id, host.navController.currentBackStackEntry!!.arguments!!.getLong("animeId"))
        // The opened result is logged once, with its id and title.
        val logged = events.filter { it.first == "Details" }.map { it.second.getString("animeId") to it.second.getString("animeTitle") }
        assertEquals(listOf(first.id.toString() to first.name), logged)
    }

    /** A section's cells go comma-joined under its id; a blank query is left out. */
    @Test
    fun filtersBecomeQueryParameters() {
        // The query is a single space, which is blank, so no query key appears. The two genre
        // cells become genre=2,8, and page and limit become strings.
        val filters = SearchFilters(" ", listOf(FilterCell("genre", "2", "Adventure"), FilterCell("genre", "8", "Drama"), FilterCell("kind", "tv", "TV")))
        assertEquals(mapOf("page" to "2", "limit" to "20", "genre" to "2,8", "kind" to "tv"), filters.toQuery(2, 20))
    }
}
