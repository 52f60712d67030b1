package com.nortevik.presentation.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.presentation.MainActivity
import com.nortevik.saveScreenshot
import com.nortevik.semanticsNodes
import com.nortevik.setText
import com.nortevik.settle
import com.nortevik.shownHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The dark theme on each tab and screen. A class of its own: after the settings test's switch to the dark theme, the
 * lists of a later test in the same JVM stayed on their first frame.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DarkThemeTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    private val settings get() = app.component.settingsRepositoryProvider.get()
    @get:Rule
    val stub = StubRule(paused = true)

    private lateinit var launched: ActivityController<MainActivity>

    /** The activity goes first: the night mode change would recreate it. */
    @After
    fun stop() {
        runCatching { launched.pause().stop().destroy() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        runBlocking { settings.setDarkThemeEnabled(false) } // the store outlives the test
    }

    @Test
    fun inDarkThemeEachTabAndScreenDrawsOnTheDarkBackground() {
        runBlocking { app.component.authRepositoryProvider.get().signIn(stub.server.issueCode("dailyanime://oauth")) }
        runBlocking { settings.setDarkThemeEnabled(true) }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) // as the start-up check sets it
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get().also { settle() }
        val root = activity.window.decorView
        val light = mutableListOf<String>()
        fun measure(name: String) {
            settle()
            val shot = saveScreenshot(root, "dark-$name").readBytes().let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
            // The mean brightness of the page's left edge (its background) above the bottom bar.
            var sum = 0L
            val height = shot.height * 4 / 5
            for (y in 0 until height) for (x in 0 until 2) shot.getPixel(x, y).let { sum += (it shr 16 and 255) + (it shr 8 and 255) + (it and 255) }
            val mean = sum / 3.0 / height / 2
            if (mean >= 100) light += "$name: $mean"
        }
        // On the lists, an unselected chip, +1 and the text typed into the search field each stand out from their own
        // background (the most common colour in their box, inside their outlines and, for the field, between its icons).
        fun luminance(c: Int) = listOf(16, 8, 0).map { (c shr it and 255) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        fun contrast(name: String, side: Int, node: (SemanticsNode) -> Boolean) {
            val shot = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }
            val d = root.resources.displayMetrics.density
            val box = semanticsNodes(root).first(node).boundsInWindow
            val counts = HashMap<Int, Int>()
            for (y in (box.top + 4 * d).toInt() until (box.bottom - 4 * d).toInt()) for (x in (box.left + side * d).toInt() until (box.right - side * d).toInt()) {
                counts.merge(shot.getPixel(x, y), 1, Int::plus)
            }
            val back = luminance(counts.maxBy { it.value }.key)
            val ratio = counts.keys.maxOf { (maxOf(luminance(it), back) + 0.05) / (minOf(luminance(it), back) + 0.05) }
            if (ratio < 4.5) light += "$name: $ratio"
        }
        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        val chip: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.Selected) == false }
        settle { "+1" in allTexts(root) && semanticsNodes(root).any(chip) }
        contrast("chip", 4, chip)
        contrast("+1", 4) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "+1" }
        val field: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsActions.SetText) != null }
        root.setText("Типа")
        settle()
        contrast("typed text", 40, field)
        for ((tab, name) in listOf(R.id.personal_host_nav_graph to "lists", R.id.home_nav_graph to "home", R.id.calendar_nav_graph to "calendar",
            R.id.search_nav_graph to "search", R.id.profile_nav_graph to "profile")) {
            activity.binding.bottomNav.selectedItemId = tab
            repeat(3) { settle() }
            measure(name)
        }
        for ((action, name) in listOf(R.id.navigateToSettings to "settings", R.id.navigateToHistory to "history", R.id.navigateToStatistics to "stats")) {
            activity.shownHost().navController.navigate(action)
            repeat(3) { settle() }
            measure(name)
            activity.shownHost().navController.navigateUp()
        }
        activity.shownHost().navController.navigate(R.id.navigateToAnimeDetails, androidx.core.os.bundleOf("animeId" to 101L))
        repeat(3) { settle() }
        measure("details")
        assertEquals(emptyList<String>(), light)
    }
}
