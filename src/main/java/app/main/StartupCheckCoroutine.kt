package app.main

import androidx.appcompat.app.AppCompatDelegate
import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes MODE_NIGHT_YES to g.l_2.k when the dark-theme setting is on, otherwise MODE_NIGHT_NO.
 */
suspend fun MainActivity.startupCheck() {
    val darkTheme = (this.application as ShikimoriApp).component.profileRepository.preferences.isDarkThemeEnabled()
    if (darkTheme) {
        g.l_2.k(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
        g.l_2.k(AppCompatDelegate.MODE_NIGHT_NO)
    }
}

fun StartupCheckCoroutine(activity: MainActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startupCheck() }
