package com.nortevik.presentation.features.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.launchMain
import com.nortevik.presentation.MainActivity
import com.nortevik.saveScreenshot
import com.nortevik.semanticsNodes
import com.nortevik.click
import org.junit.Rule
import userrate.UserRateParams
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** The anime details as the tabs open them (navigateToAnimeDetails), with the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimeDetailsFragmentTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server
    private lateinit var root: View

    private fun settle() = repeat(10) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    private fun await(done: () -> Boolean) {
        repeat(40) { if (!done()) settle() }
        assertTrue(allTexts(root).toString(), done())
    }

    /** Clicks what shows [text] or is described by it, once it shows. */
    private fun click(text: String) {
        await { semanticsNodes(root).any { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        root.click(text)
        settle()
    }

    private fun open(animeId: Long): MainActivity {
        val activity = launchMain()
        root = activity.window.decorView
        activity.binding.bottomNav.selectedItemId = R.id.calendar_nav_graph
        settle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        host.navController.navigate(R.id.navigateToAnimeDetails, bundleOf("animeId" to animeId))
        settle()
        return activity
    }

    @Test
    fun showsEachAnimesOwnPageOpensScreenshotsSharesStatsChronologyAndSimilar() {
        val activity = open(101)
        await { "Бастиан Грелл" in allTexts(root) }
        assertTrue(allTexts(root).toString(), allTexts(root).containsAll(listOf("Фонари гавани Велл", "Мира Окконен", "Фонари гавани Велл: Будни гавани")))
        saveScreenshot(root, "anime-details")

        click(activity.getString(R.string.anime_details_screenshots_title) + " 2")
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(ScreenshotsViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(1, viewer.getIntExtra("current_index", 0))
        assertEquals(2, viewer.getStringArrayListExtra("screenshots")!!.size)

        click(activity.getString(R.string.share_title))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(server.baseUrl()))

        // Not signed in, the anime has no rate of the user's: the editor opens to add one.
        click(activity.getString(R.string.edit_rate_create_title))
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(UserRateParams("Фонари гавани Велл", 101, null), editor.getParcelableExtra<UserRateParams>("user_rate_params"))

        // The stats list the anime's rates by score and by status (the stand-in's one user rated it 9, completed).
        click(activity.getString(R.string.anime_toolbar_stats))
        await { allTexts(root).containsAll(listOf("9: 1", "completed: 1")) }
        activity.onBackPressedDispatcher.onBackPressed()

        // The chronology lists the franchise in the order it aired; an entry opens its own page, whose similar titles list.
        val api = ApplicationProvider.getApplicationContext<ShikimoriApp>().component.animesApiProvider.get()
        val franchise = api.getFranchise(101).execute().body()!!.nodes.map { it.name }
        click(activity.getString(R.string.anime_toolbar_chronology))
        await { allTexts(root).filter { it in franchise } == franchise }
        click("Фонари гавани Велл: Сезон углей")
        await { "Рен Холлоуэй" in allTexts(root) }
        assertFalse("Бастиан Грелл" in allTexts(root))
        val similar = api.getSimilar(105).execute().body()!!
        click(activity.getString(R.string.anime_toolbar_similar))
        await { similar.first().russian in allTexts(root) }
    }

    @Test
    fun anUnknownIdOrAnUnreachableServiceShowsRetryAndRetryLoads() {
        open(999)
        val retry = root.context.getString(R.string.retry_button_title)
        await { retry in allTexts(root) }

        val port = server.port()
        server.close()
        open(106)
        await { retry in allTexts(root) }
        stub.server = StubServer.start(port)
        click(retry)
        await { "Эльза Коррин" in allTexts(root) }
    }
}
