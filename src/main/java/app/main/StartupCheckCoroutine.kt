package app.main

import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes 2 (night mode) to g.l_2.k when the dark-theme setting, which the settings store names
 * isRefreshTokenExpired, is on, otherwise 1.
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
