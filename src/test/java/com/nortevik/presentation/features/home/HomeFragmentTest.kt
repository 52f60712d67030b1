package com.nortevik.presentation.features.home

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.home.HomeViewModel
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.settle
import com.nortevik.shownHost
import com.nortevik.launchMain
import com.nortevik.presentation.features.userrate.UserRateActivity
import com.nortevik.saveScreenshot
import com.nortevik.showsImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import userrate.UserRateParams

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class HomeFragmentTest {
    private val component get() = ApplicationProvider.getApplicationContext<ShikimoriApp>().component
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    /** The main screen, which opens on the home tab. */
    private fun launch() = launchMain()

    @Test
    fun feedShowsSeasonsAndWatchingCardsCountsEpisodesAndOpensDetails() {
        // Frames advance only as the looper's clock does, so the loading spinner cannot spin forever.
        ShadowChoreographer.setPaused(true)
        runBlocking { component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        val activity = launch()
        val root = activity.window.decorView
        val host = activity.shownHost()
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[HomeViewModel::class.java]
        settle { viewModel.userRates.value.isNotEmpty() && "Airing soon" in allTexts(root) }
        // The "watching" card shows its anime's poster, fetched from the web service.
        assertTrue(settle { showsImage(root, viewModel.userRates.value.first().imageUrl) })
        saveScreenshot(root, "home-tab")

        // Each season's row holds the anime that the web service lists for that season.
        val texts = allTexts(root)
        val api = component.animesApiProvider.get()
        val seasons = viewModel.stateFlow.value.sectionsState.sections
        for (season in seasons) {
            val names = api.getAnimes(mapOf("season" to season.key, "order" to "popularity", "limit" to "10")).execute().body()!!.map { it.russian!! }
            assertEquals(names, season.items.map { it.title })
            // The row scrolls sideways: its first cards show.
            assertTrue(season.title, names.isEmpty() || texts.containsAll(names.take(2) + season.title))
        }
        assertTrue(seasons.sumOf { it.items.size } >= 3)

        // The signed-in user's "watching" rates; +1 episode counts on the web service and in the card.
        val userRates = component.userRatesApiProvider.get()
        val rate = viewModel.userRates.value.first()
        assertTrue(texts.containsAll(listOf(rate.title, "${rate.score} \u2605", "${rate.watched}/${rate.total}")))
        // A season's card names the anime's kind under its title, upper-cased.
        assertTrue(texts.containsAll(seasons.first { it.items.isNotEmpty() }.items.take(2).map { it.kind.uppercase() }))
        root.click("+1")
        settle { "${rate.watched + 1}/${rate.total}" in allTexts(root) }
        assertTrue("${rate.watched + 1}/${rate.total}" in allTexts(root))
        assertEquals(rate.watched + 1, userRates.getUserRates(1, "watching", 1, 50).execute().body()!!.first { it.id == rate.id }.episodes)

        // Edit opens the rate editor for the card's rate.
        root.click("Edit")
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(UserRateActivity::class.java.name, editor.component!!.className)
        assertEquals(UserRateParams(rate.title, rate.animeId, rate.id), editor.getParcelableExtra<UserRateParams>("user_rate_params"))

        // The avatar shows the profile tab; tapping an anime opens its details.
        root.click(activity.getString(R.string.bottom_navigation_profile))
        settle()
        assertEquals(R.id.profile_nav_graph, activity.binding.bottomNav.selectedItemId)
        activity.binding.bottomNav.selectedItemId = R.id.home_nav_graph
        settle()
        val anime = seasons.first { it.items.isNotEmpty() }.items.first()
        root.click(anime.title)
        settle()
        assertEquals(R.id.animeDetailsFragment, host.navController.currentDestination!!.id)
        assertEquals(anime.id, host.navController.currentBackStackEntry!!.arguments!!.getLong("animeId"))

        // With the web service gone, the feed gives way to the error placeholder.
        server.close()
        val offline = launch().window.decorView
        settle { "Something went wrong" in allTexts(offline) }
        assertTrue(activity.getString(R.string.error_state_title) in allTexts(offline))
    }
}
