/*
 * Tests the calendar tab's CalendarFragment against the StubRule's server, and
 * CalendarUiMapper.buildSections on its own. The UI test first fetches the same calendar through
 * the app's API to build the expected sequence of date headers and titles. It reads the screen as
 * semantics texts sorted from top to bottom. It drives the list with typed queries, synthetic
 * touch drags, a scroll flag set on the view model, and a server that is closed and then
 * restarted. root must be set before texts, type, drag or boundsOf are used.
 */
package com.nortevik.presentation.features.calendar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.anime.entity.AnimeBriefEntity
import app.anime.entity.AnimeCalendarEntity
import app.anime.entity.AnimeKind
import app.anime.entity.ImageEntity
import app.calendar.CalendarUiMapper
import app.utils.ImageUrlMapper
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.idleUntil
import com.nortevik.launchMain
import com.nortevik.saveScreenshot
import com.nortevik.semanticsNodes
import com.nortevik.setText
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server
    /**
     * The same pattern as the section headers the mapper builds, such as Tuesday, January 1, in
     * the default locale.
     */
    private val dayFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())

    private fun settle() = idleUntil(15, 20)

    private lateinit var root: View

    private fun nodes(): List<SemanticsNode> = semanticsNodes(root)

    /** The texts on screen from top to bottom. */
    private fun texts() = nodes().sortedBy { it.boundsInRoot.top }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun type(query: String) {
        root.setText(query)
        settle()
    }

    /** A finger from (x, fromY) to (x, toY); the same point is a tap. */
    private fun drag(x: Float, fromY: Float, toY: Float) {
        // Every event shares the down time start. Each move comes 16 ms after the last, and the
        // main looper runs 16 ms after each dispatch, which gives the gesture frame-like timing.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) =
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0).also { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) })
        send(MotionEvent.ACTION_DOWN, fromY, 0)
        // There are twenty evenly spaced moves: from 0.9h to 0.2h, each step moves 0.035 of the
        // height. A tap sends only down and up.
        if (fromY != toY) for (i in 1..20) send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 20, i * 16L)
        send(MotionEvent.ACTION_UP, toY, 21 * 16L)
        settle()
    }

    /**
     * first throws if no node shows the text.
     */
    private fun boundsOf(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot

    @Test
    fun calendarTabListsSearchesRefreshesAndOpensDetails() {
        // This is a synchronous call to the same API the fragment loads from, so the expected
        // values follow the server's current data.
        val calendar = app.component.calendarApiProvider.get().getCalendar().execute().body()!!
        val activity = launchMain()
        activity.binding.bottomNav.selectedItemId = R.id.calendar_nav_graph
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        val fragment = host.childFragmentManager.primaryNavigationFragment as CalendarFragment
        // The first child of the fragment's view is used as the root for semantics lookups, typing
        // and touches.
        root = (fragment.requireView() as ViewGroup).getChildAt(0)

        // Date headers in date order, each followed by its entries in time order: what fits on screen
        // is the start of that sequence (how much fits depends on the day's schedule).
        val days = calendar.map { dayFormat.format(OffsetDateTime.parse(it.nextEpisodeAt).toInstant().toEpochMilli()) }
        // groupBy keeps the order in which days and entries first appear. The flattened list
        // therefore runs header, its titles, next header, and so on, in the API's order.
        val all = calendar.zip(days).groupBy({ it.second }, { it.first.anime!!.russian!! }).flatMap { listOf(it.key) + it.value }
        idleUntil(200) { texts().count { it in all } >= 4 } // the web service may answer slowly
        val shown = texts()
        val expected = shown.filter { it in all }
        assertTrue(expected.size >= 4)
        // What fits is a prefix: if six of all are shown, they must equal all's first six.
        assertEquals(all.take(expected.size), expected)
        saveScreenshot(activity.window.decorView, "calendar-tab")

        // Part of one title narrows the list; a query that matches nothing lists nothing; clearing restores.
        val titles = calendar.map { it.anime!!.russian!! }
        // Picks a title after the first whose seven characters from index 2 occur in no other
        // title, ignoring case. Upper-casing the query then checks that matching ignores case.
        val title = titles.drop(1).first { t -> titles.count { it.contains(t.substring(2, 9), true) } == 1 }
        type(title.substring(2, 9).uppercase())
        assertEquals(listOf(title), texts().filter { it in titles })
        type("nothing matches this")
        assertEquals(listOf<String>(), texts().filter { it in titles })
        type("")
        assertTrue(texts().containsAll(expected))

        // The list scrolls away; the scroll-to-top event brings it back to its top.
        val x = root.width / 2f
        val h = root.height.toFloat()
        // Three upward drags from 90% to 20% of the height scroll the first day header off screen.
        repeat(3) { drag(x, h * 0.9f, h * 0.2f) }
        assertFalse(days[0] in texts())
        val viewModel = CalendarFragment.viewModelOf(fragment)
        // Setting isScrollNeed plays the scroll-to-top event. The fragment then scrolls and clears
        // the flag, as the last assertion checks.
        viewModel.calendarStateFlow.update { it.copy(isScrollNeed = true) }
        settle()
        assertTrue(days[0] in texts())
        assertFalse(viewModel.calendarStateFlow.value.isScrollNeed)

        // Pull-to-refresh loads again from the web service: with it gone, the error shows; back, it clears.
        val port = server.port()
        server.close()
        // A downward drag from 20% to 95% of the height, starting inside the list, is the
        // pull-to-refresh gesture.
        drag(x, h * 0.2f, h * 0.95f)
        val error = activity.getString(R.string.error_state_title)
        assertTrue(idleUntil(200) { error in texts() })
        stub.server = StubServer.start(port)
        drag(x, h * 0.2f, h * 0.95f)
        // idleUntil's result is not checked here; the next line asserts it.
        idleUntil(200) { error !in texts() }
        assertFalse(error in texts())
        assertTrue(expected.first() in texts())

        // Tapping an entry opens its details.
        val entry = boundsOf(calendar[0].anime!!.russian!!)
        // Equal start and end points make this a tap at the entry's centre.
        drag(entry.center.x, entry.center.y, entry.center.y)
        assertEquals(R.id.animeDetailsFragment, host.navController.currentDestination!!.id)
        assertEquals(calendar[0].anime!!.id, host.navController.currentBackStackEntry!!.arguments!!.getLong("animeId"))
    }

    @Test
    fun sectionsGroupByDayInOrderAndFilterOnTheTitleIgnoringCase() {
        // ImageUrlMapper takes the app's config manager; the mapper itself is built directly.
        val mapper = CalendarUiMapper(ImageUrlMapper(app.component.configManagerProvider.get()))
        // Each entry falls at the given day and hour of January 2030 in the system zone, as epoch
        // millis. The other constructor values are fixed.
        fun entry(id: Long, russian: String, day: Int, hour: Int) = AnimeCalendarEntity(24, 2,
            LocalDate.of(2030, 1, day).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            AnimeBriefEntity(id, "Name $id", russian, ImageEntity("/system/$id.jpg"), AnimeKind.TV, 7.5f))
        val items = listOf(entry(1, "Первый свет", 1, 1), entry(2, "Второй ветер", 1, 23), entry(3, "Третий свет", 3, 9))
        // Entries 1 and 2 fall on January 1 (1:00 and 23:00) and entry 3 on January 3. That gives
        // two sections, [1, 2] and [3], and no section for the empty January 2.
        val all = mapper.buildSections("", items)
        assertEquals(listOf("Tuesday, January 1", "Thursday, January 3"), all.map { it.releaseDate })
        assertEquals(listOf(listOf(1L, 2L), listOf(3L)), all.map { s -> s.items.map { it.id } })
        // The upper-case query matches the lower-case word in entries 1 and 3 only, so entry 2
        // drops out of the first section.
        assertEquals(listOf(listOf(1L), listOf(3L)), mapper.buildSections("СВЕТ", items).map { s -> s.items.map { it.id } })
    }
}
