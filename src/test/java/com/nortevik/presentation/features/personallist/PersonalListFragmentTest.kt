package com.nortevik.presentation.features.personallist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.composeRoots
import com.nortevik.idleUntil
import com.nortevik.launchMain
import com.nortevik.saveScreenshot
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The personal lists tab against the web service's stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalListFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    @get:Rule
    val stub = StubRule(paused = true)
    private val server get() = stub.server

    // The database writes take seconds here, so a wait for a text lasts up to 12 s.
    private fun settle(done: () -> Boolean = { false }) = idleUntil(150, done = done)

    /** The stand-in's answer to a signed request. */
    private fun call(method: String, path: String): String {
        val token = app.component.tokenRepositoryProvider.get().accessToken()
        val request = Request.Builder().url(server.baseUrl() + "api/" + path).header("Authorization", "Bearer $token").method(method, null).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun listsTab(): android.view.View {
        val activity = launchMain()
        settle()
        activity.binding.bottomNav.selectedItemId = R.id.personal_host_nav_graph
        return activity.window.decorView.also { settle() }
    }

    @Test
    fun eachChipListsItsStatusSearchNarrowsPlusOneRaisesTheCountAndAnEmptyStatusShowsTheHint() {
        runBlocking { app.component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        call("DELETE", "user_rates/5011") // the one rewatching rate
        runBlocking { app.component.settingsRepositoryProvider.get().setStatusOrder(listOf("watching", "completed", "rewatching", "planned", "on_hold", "dropped")) }
        val root = listsTab()
        settle { "Бумажные кометы: Вторая орбита" in allTexts(root) }
        saveScreenshot(root, "personal-list-watching")
        val watching = allTexts(root)
        assertTrue(watching.toString(), watching.containsAll(listOf("Фонари гавани Велл: Сезон углей", "Бумажные кометы: Вторая орбита", "Воздушный змей над холмом Марроу")))
        assertFalse("Бумажные кометы" in watching)

        root.setText("Бумажные")
        settle { "Тихая пекарня на Моховой улице 2" !in allTexts(root) }
        assertEquals(listOf("Бумажные кометы: Вторая орбита"), allTexts(root).filter { it.startsWith("Бумажные") || it.startsWith("Тихая") })
        root.click("+1")
        settle { "6 / 24" in allTexts(root) }
        assertTrue("6 / 24" in allTexts(root))
        assertTrue(call("GET", "user_rates/5006").contains("\"episodes\":6"))

        // Another chip lists its status, still narrowed by the search; a status without rates shows the hint.
        root.click(app.getString(R.string.anime_personal_list_ribbon_status_completed))
        repeat(4) { settle { "Бумажные кометы" in allTexts(root) } } // a status's first load can outlast one wait
        assertEquals(listOf("Бумажные кометы"), allTexts(root).filter { it.startsWith("Бумажные") || it.startsWith("Тихая") })
        root.click(app.getString(R.string.anime_personal_list_ribbon_status_rewatching))
        repeat(4) { settle { app.getString(R.string.personal_list_empty_state) in allTexts(root) } }
        assertTrue(allTexts(root).toString(), app.getString(R.string.personal_list_empty_state) in allTexts(root))
    }

    @Test
    fun signedOutTheTabShowsTheSignInPrompt() {
        val root = listsTab()
        assertTrue(app.getString(R.string.unauthorized_title_personal_list) in allTexts(root))
        assertTrue(app.getString(R.string.unauthorized_sign_in) in allTexts(root))
    }

    private fun android.view.View.setText(text: String) {
        fun SemanticsNode.find(): SemanticsNode? = takeIf { config.getOrNull(SemanticsActions.SetText) != null } ?: children.firstNotNullOfOrNull { it.find() }
        composeRoots(this).firstNotNullOf { it.semanticsOwner.unmergedRootSemanticsNode.find() }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }
}
