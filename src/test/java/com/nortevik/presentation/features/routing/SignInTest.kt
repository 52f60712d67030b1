package com.nortevik.presentation.features.routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.anime.entity.TokenEntity
import com.nortevik.StubRule
import com.nortevik.browserRedirect
import com.nortevik.idleUntil
import com.nortevik.presentation.features.authorization.AuthorizationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Sign-in from the launcher against the web service's stand-in, and the token's rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    @get:Rule
    val stub = StubRule(paused = true)
    private val server get() = stub.server
    private val component get() = stub.component

    private fun launcher() = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()

    /** The launcher of a signed-out user, the sign-in it starts and the authorization activity that runs it. */
    private fun signIn(): Triple<RoutingActivity, Intent, ActivityController<AuthorizationActivity>> {
        val launcher = launcher()
        settle { shadowOf(launcher).peekNextStartedActivity() != null }
        val signIn = shadowOf(launcher).nextStartedActivity
        return Triple(launcher, signIn, Robolectric.buildActivity(AuthorizationActivity::class.java, signIn).setup())
    }

    /** Runs the main looper until [done] holds, letting the background work go on. */
    private fun settle(done: () -> Boolean) {
        if (!idleUntil(100, 50, done)) throw AssertionError("not settled")
    }

    private fun mainStarted(activity: Activity) = { shadowOf(activity).peekNextStartedActivity()?.component?.className == "com.nortevik.presentation.MainActivity" }

    @Test
    fun signInStoresTheTokenEncryptedAndRequestsCarryIt() {
        val (launcher, signIn, authorization) = signIn()
        val browser = shadowOf(authorization.get()).nextStartedActivity
        authorization.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browserRedirect(browser.dataString!!))))
        shadowOf(launcher).receiveResult(signIn, shadowOf(authorization.get()).resultCode, shadowOf(authorization.get()).resultIntent)
        settle(mainStarted(launcher))
        val token = component.tokenRepositoryProvider.get().accessToken()!!
        val stored = File(launcher.filesDir, "datastore/token.pb").readBytes().toString(Charsets.ISO_8859_1)
        assertFalse(stored.contains(token))
        assertEquals("lanternfox", component.profileApiProvider.get().whoami().execute().body()!!.nickname)
    }

    @Test
    fun aCancelledSignInGoesOnSignedOut() {
        val (launcher, signIn, authorization) = signIn()
        // Back from the browser without the redirect.
        authorization.pause().resume()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(authorization.get()).resultCode)
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        settle(mainStarted(launcher))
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
        val launcher = launcher()
        settle(mainStarted(launcher))
        assertEquals(TokenEntity("old-access", "old-refresh", 100L, 86400L), component.tokenRepositoryProvider.get().token())
        assertTrue(legacy.all.isEmpty())
    }
}
