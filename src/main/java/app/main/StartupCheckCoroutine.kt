package app.main

import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes 2 to g.l_2.k when the stored refresh token has expired, otherwise 1.
 */
suspend fun MainActivity.startupCheck() {
    val refreshTokenExpired = (this.application as ShikimoriApp).component.profileRepository.preferences.isRefreshTokenExpired()
    if (refreshTokenExpired) {
        g.l_2.k(2)
    } else {
        g.l_2.k(1)
    }
}

fun StartupCheckCoroutine(activity: MainActivity, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startupCheck() }
