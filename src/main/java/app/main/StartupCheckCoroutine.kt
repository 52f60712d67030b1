/*
 * Applies the stored dark-theme preference as the app-wide default night mode, wrapped so it can
 * run as a coroutine body.
 */
package app.main

import androidx.appcompat.app.AppCompatDelegate
import com.nortevik.ShikimoriApp
import com.nortevik.presentation.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes MODE_NIGHT_YES to AppCompatDelegate.setDefaultNightMode when the dark-theme setting is on, otherwise MODE_NIGHT_NO.
 */
suspend fun MainActivity.startupCheck() {
    // The mode is always set explicitly, so a follow-system default is replaced by either YES or
    // NO.
    val darkTheme = (this.application as ShikimoriApp).component.profileRepository.preferences.isDarkThemeEnabled()
    if (darkTheme) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}

/**
 * Returns a lambda that calls startupCheck; the mode changes only when a coroutine runs it.
 */
fun StartupCheckCoroutine(activity: MainActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { activity.startupCheck() }
