package com.nortevik.presentation.features.routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.anime.entity.TokenEntity
import app.settings.MarkLanguageNoticeShown
import androidx.datastore.preferences.core.edit
import com.nortevik.R
import com.nortevik.StubRule
import com.nortevik.allTexts
import com.nortevik.click
import com.nortevik.browserRedirect
import com.nortevik.idleUntil
import com.nortevik.presentation.MainActivity
import com.nortevik.presentation.features.authorization.AuthorizationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Sign-in from the sign-in prompt against the web service's stand-in, and the token's rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    @get:Rule
    val stub = StubRule(paused = true)
    private val server get() = stub.server
    private val component get() = stub.component

    /** The language notice was seen on an earlier start (RoutingActivityTest covers it). */
    @Before
    fun noticeShown() {
        runBlocking { component.settingsRepositoryProvider.get().appSettings.let { it.getDataStore(it.context).edit(MarkLanguageNoticeShown(2, null)) } }
    }

    private fun launcher(intent: Intent? = null) = Robolectric.buildActivity(RoutingActivity::class.java, intent).setup()

    /** The main screen that [launcher] goes on to; the launcher ends there (a splash frame left scheduled keeps Compose from drawing in a later test). */
    private fun main(launcher: ActivityController<out Activity>): MainActivity {
        settle(mainStarted(launcher.get()))
        val next = shadowOf(launcher.get()).nextStartedActivity
        launcher.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** A new user's main screen, its profile tab's sign-in pressed: the launcher that starts, the sign-in flow it starts and the authorization activity that runs it. */
    private fun signIn(): Triple<ActivityController<RoutingActivity>, Intent, ActivityController<AuthorizationActivity>> {
        val main = main(launcher())
        main.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
        val label = main.getString(R.string.unauthorized_sign_in)
        settle { label in allTexts(main.window.decorView) }
        main.window.decorView.click(label)
        settle { shadowOf(main).peekNextStartedActivity() != null }
        val launcher = launcher(shadowOf(main).nextStartedActivity)
        settle { shadowOf(launcher.get()).peekNextStartedActivity() != null }
        val signIn = shadowOf(launcher.get()).nextStartedActivity
        return Triple(launcher, signIn, Robolectric.buildActivity(AuthorizationActivity::class.java, signIn).setup())
    }

    /** Runs the main looper until [done] holds, letting the background work go on. */
    private fun settle(done: () -> Boolean) {
        if (!idleUntil(100, 50, done)) throw AssertionError("not settled")
    }

    private fun mainStarted(activity: Activity) = { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

    @Test
    fun signInStoresTheTokenEncryptedAndRequestsCarryIt() {
        val (launcher, signIn, authorization) = signIn()
        val browser = shadowOf(authorization.get()).nextStartedActivity
        authorization.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browserRedirect(browser.dataString!!))))
        shadowOf(launcher.get()).receiveResult(signIn, shadowOf(authorization.get()).resultCode, shadowOf(authorization.get()).resultIntent)
        val main = main(launcher)
        val token = component.tokenRepositoryProvider.get().accessToken()!!
        val stored = File(main.filesDir, "datastore/token.pb").readBytes().toString(Charsets.ISO_8859_1)
        assertFalse(stored.contains(token))
        assertEquals("lanternfox", component.profileApiProvider.get().whoami().execute().body()!!.nickname)
        main.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
        settle { "lanternfox" in allTexts(main.window.decorView) }
    }

    @Test
    fun aCancelledSignInGoesOnSignedOut() {
        val (launcher, signIn, authorization) = signIn()
        // Back from the browser without the redirect.
        authorization.pause().resume()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(authorization.get()).resultCode)
        shadowOf(launcher.get()).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        main(launcher)
        assertNull(component.tokenRepositoryProvider.get().accessToken())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnce() {
        runBlocking { component.authRepositoryProvider.get().signIn(server.issueCode("dailyanime://oauth")) }
        val first = component.tokenRepositoryProvider.get().accessToken()
        server.expireAccessTokens()
        assertEquals(200, component.profileApiProvider.get().whoami().execute().code())
        val second = component.tokenRepositoryProvider.get().accessToken()
        assertNotEquals(first, second)
        // A refreshed token that is refused too ends in the 401, not in a loop of refreshes.
        server.setAccessTokenTtl(0)
        server.expireAccessTokens()
        assertEquals(401, component.profileApiProvider.get().whoami().execute().code())
        assertNotEquals(second, component.tokenRepositoryProvider.get().accessToken())
    }

    @Test
    fun tokensUnderTheOldPreferenceKeysMoveIntoTheTokenStore() {
        val legacy = component.tokenRepositoryProvider.get().legacyPreferences
        legacy.edit().putString("access_token", "old-access").putString("refresh_token", "old-refresh")
            .putLong("created_at", 100L).putLong("expires_in", 86400L).commit()
        // Ended once it has gone on, as main() does.
        launcher().apply { settle(mainStarted(get())) }.pause().stop().destroy()
        idleUntil(5)
        assertEquals(TokenEntity("old-access", "old-refresh", 100L, 86400L), component.tokenRepositoryProvider.get().token())
        assertTrue(legacy.all.isEmpty())
    }
}
