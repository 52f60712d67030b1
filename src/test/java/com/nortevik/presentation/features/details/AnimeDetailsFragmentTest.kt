/*
 * Opens AnimeDetailsFragment with navigateToAnimeDetails from the calendar tab and checks it
 * against the StubRule's server data. It covers cast and related titles, the screenshots viewer,
 * share and rate-editor intents, stats, chronology, similar titles, the folding synopsis, videos,
 * character pages and the retry state. open launches MainActivity, points root at its decor view
 * and navigates; root must exist before settle draws it. Started activities are never run: their
 * intents are taken from the shadow activity, and results are fed back with receiveResult. await
 * and click fail with the screen's texts when content does not appear within 40 settle rounds.
 */
package com.nortevik.presentation.features.details

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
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
import kotlinx.coroutines.runBlocking

/** The anime details as the tabs open them (navigateToAnimeDetails), with the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimeDetailsFragmentTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server
    private lateinit var root: View

    /**
     * Each round idles the looper for 50 ms, sleeps 20 ms for background work, and draws root into
     * a bitmap so Compose lays out what changed.
     */
    private fun settle() = repeat(10) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * The condition is checked before each of up to 40 rounds, and the failure message lists the
     * texts on screen.
     */
    private fun await(done: () -> Boolean) {
        repeat(40) { if (!done()) settle() }
        assertTrue(allTexts(root).toString(), done())
    }

    /** Clicks what shows [text] or is described by it, once it shows. */
    private fun click(text: String) {
        // A node matches by its text or by its content description, so a button with only an icon
        // can be found by its label.
        await { semanticsNodes(root).any { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        root.click(text)
        settle()
    }

    /**
     * Null while no snackbar is shown.
     */
    private fun snackbar(activity: MainActivity) =
        activity.binding.root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * single throws unless exactly one nav host is attached.
     */
    private fun MainActivity.navController() =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }.navController

    /** Clicks the clickable node one of whose texts (its own or its children's) ends with [suffix]. */
    private fun clickEndingWith(suffix: String) {
        // The first clickable node that matches, through its own text or a direct child's, is
        // taken. The show-more label is one such suffix, appended to the folded synopsis.
        semanticsNodes(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(suffix) } }
        }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /**
     * Each call launches a new MainActivity and moves root to it. The calendar tab is selected
     * first so its controller can take the navigateToAnimeDetails action.
     */
    private fun open(animeId: Long): MainActivity {
        val activity = launchMain()
        root = activity.window.decorView
        activity.binding.bottomNav.selectedItemId = R.id.calendar_nav_graph
        settle()
        activity.navController().navigate(R.id.navigateToAnimeDetails, bundleOf("animeId" to animeId))
        settle()
        return activity
    }

    @Test
    fun showsEachAnimesOwnPageOpensScreenshotsSharesStatsChronologyAndSimilar() {
        val activity = open(101)
        // One cast name is awaited first; once it shows, the remaining names are checked without
        // waiting.
        await { "Бастиан Грелл" in allTexts(root) }
        assertTrue(allTexts(root).toString(), allTexts(root).containsAll(listOf("Фонари гавани Велл", "Мира Окконен", "Фонари гавани Велл: Будни гавани")))
        saveScreenshot(root, "anime-details")

        click(activity.getString(R.string.anime_details_screenshots_title) + " 2")
        // nextStartedActivity removes the intent it returns, so each later read sees only intents
        // started after it.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(ScreenshotsViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(1, viewer.getIntExtra("current_index", 0))
        assertEquals(2, viewer.getStringArrayListExtra("screenshots")!!.size)

        click(activity.getString(R.string.share_title))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text starts with the server's base URL, which the app uses as its own base
        // URL.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(server.baseUrl()))

        // Not signed in, the anime has no rate of the user's: the editor opens to add one.
        click(activity.getString(R.string.edit_rate_create_title))
        val editor = shadowOf(activity).nextStartedActivity
        // The editor receives the title, id 101 and null for the rate the user does not have.
        assertEquals(UserRateParams("Фонари гавани Велл", 101, null), editor.getParcelableExtra<UserRateParams>("user_rate_params"))
        // A rate saved there: the main screen's snackbar says it was added.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null)
        await { snackbar(activity) == activity.getString(R.string.edit_rate_create_success) }

        // The stats list the anime's rates by score and by status (the stand-in's one user rated it 9, completed).
        click(activity.getString(R.string.anime_toolbar_stats))
        await { allTexts(root).containsAll(listOf("9: 1", "completed: 1")) }
        // Back returns from the stats to the details page before the chronology opens.
        activity.onBackPressedDispatcher.onBackPressed()

        // The chronology lists the franchise in the order it aired; an entry opens its own page, whose similar titles list.
        val api = ApplicationProvider.getApplicationContext<ShikimoriApp>().component.animesApiProvider.get()
        // Expected order comes from the same franchise call. Filtering the screen's texts to
        // franchise names and comparing for equality checks that every name is there, in that
        // order, once.
        val franchise = api.getFranchise(101).execute().body()!!.nodes.map { it.name }
        click(activity.getString(R.string.anime_toolbar_chronology))
        await { allTexts(root).filter { it in franchise } == franchise }
        click("Фонари гавани Велл: Сезон углей")
        await { "Рен Холлоуэй" in allTexts(root) }
        // The newly opened page replaces the cast: a name from anime 101's page is gone.
        assertFalse("Бастиан Грелл" in allTexts(root))
        // The expected similar titles are read from the API for id 105.
        val similar = api.getSimilar(105).execute().body()!!
        click(activity.getString(R.string.anime_toolbar_similar))
        await { similar.first().russian in allTexts(root) }
    }

    @Test
    fun theSynopsisFoldsVideosOpenAndTheEditorsReturnSaysRatingUpdated() {
        // signIn takes a code the StubServer issues for the redirect URI, and it completes before
        // the activity launches.
        runBlocking { stub.component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        val activity = open(101)
        val more = activity.getString(R.string.details_synopsis_label_show_more)
        val less = activity.getString(R.string.details_synopsis_label_show_less)
        // The whole description is fetched to check that it stays hidden while folded and shows in
        // full once unfolded.
        val synopsis = stub.component.animesApiProvider.get().getAnime(101).execute().body()!!.description!!
        await { allTexts(root).any { it.endsWith(more) } }
        assertTrue(allTexts(root).none { synopsis in it })
        clickEndingWith(more)
        // Unfolded, one text starts with the whole synopsis and ends with the show-less label.
        await { allTexts(root).any { it.startsWith(synopsis) && it.endsWith(less) } }
        clickEndingWith(less)
        await { allTexts(root).any { it.endsWith(more) } }

        // The videos list; a tap opens the video's page.
        assertTrue(allTexts(root).containsAll(listOf(activity.getString(R.string.anime_details_video_title), "PV 1", "Opening")))
        click("Opening")
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        // The video opens as a plain ACTION_VIEW of its URL.
        assertEquals("https://video.invalid/watch/9002", video.dataString)

        // The signed-in user rated it: the editor's return says the rating was updated.
        click(activity.getString(R.string.edit_rate_update_title))
        // The editor's intent is taken and answered with RESULT_OK in one step.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, null)
        await { snackbar(activity) == activity.getString(R.string.edit_rate_update_success) }

        // An anime without a synopsis or videos shows neither.
        open(117)
        await { "Цапля" in allTexts(root) }
        val texts = allTexts(root)
        // None of the three labels may end any text on screen.
        assertTrue(texts.toString(), listOf(more, activity.getString(R.string.anime_details_description_title),
            activity.getString(R.string.anime_details_video_title)).none { label -> texts.any { it.endsWith(label) } })
    }

    @Test
    fun aCharacterOpensItsOwnPageWhoseAnimeOpensItsPageAndAnUnknownOneShowsRetry() {
        val activity = open(101)
        click("Мира Окконен")
        await { allTexts(root).containsAll(listOf("The youngest lamplighter of Vell Harbor.", "Хана Торрел", "Фонари гавани Велл: Будни гавани")) }
        saveScreenshot(root, "character")
        click(activity.getString(R.string.share_title))
        val chooser = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // trimEnd keeps a single slash between the base URL and the character's path.
        assertEquals(server.baseUrl().trimEnd('/') + "/characters/2001-mira-okkonen", chooser.getStringExtra(Intent.EXTRA_TEXT))

        val other = open(106)
        click("Эльза Коррин")
        await { allTexts(root).containsAll(listOf("Writes letters to a stranger a century away.", "Петра Луун", "Бумажные кометы: После дождя")) }
        // The second character's page must not show data from the first one.
        assertFalse("Хана Торрел" in allTexts(root))
        click("Бумажные кометы: После дождя")
        // Tapping the character's anime navigates to details on the same controller with id 107.
        // Waiting for the chronology label shows that the page loaded.
        val controller = other.navController()
        assertEquals(R.id.animeDetailsFragment, controller.currentDestination!!.id)
        assertEquals(107L, controller.currentBackStackEntry!!.arguments!!.getLong("animeId"))
        await { other.getString(R.string.anime_toolbar_chronology) in allTexts(root) }

        // The server has no character 9999, so loading it ends in the retry state.
        controller.navigate(R.id.navigateToCharacter, bundleOf("characterId" to 9999L))
        await { other.getString(R.string.retry_button_title) in allTexts(root) }
    }

    @Test
    fun anUnknownIdOrAnUnreachableServiceShowsRetryAndRetryLoads() {
        // The server has no anime 999, so the page shows retry.
        open(999)
        val retry = root.context.getString(R.string.retry_button_title)
        await { retry in allTexts(root) }

        val port = server.port()
        // With the server closed, loading anime 106 fails. Restarting on the same port then lets
        // retry load it from the URL the app already uses.
        server.close()
        open(106)
        await { retry in allTexts(root) }
        stub.server = StubServer.start(port)
        click(retry)
        await { "Эльза Коррин" in allTexts(root) }
    }
}
