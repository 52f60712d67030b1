/*
 * Reads the dark-theme flag from the activity's settings repository and forces the app-wide
 * AppCompat night mode to YES or NO to match, so after it runs the mode never follows the system.
 */
package app.routing

import androidx.appcompat.app.AppCompatDelegate
import com.nortevik.presentation.features.routing.RoutingActivity

internal suspend fun applyNightMode(activity: RoutingActivity) {
    val settingsRepository = activity.settingsRepository
    val darkTheme = settingsRepository.dataSource.isDarkThemeEnabled()
    if (darkTheme)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    else
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
}
