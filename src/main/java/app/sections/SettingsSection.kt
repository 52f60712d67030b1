package app.sections

import app.anime.entity.MainTab
import com.nortevik.R

/** A tab the app can open on ([destination]) with its name's string id. */
data class SettingsSection(val destination: MainTab, val title: Int)

/** The initial-tab sheet's choices, in its order. */
val settingsSections = listOf(
    SettingsSection(MainTab.HOME, R.string.bottom_navigation_home),
    SettingsSection(MainTab.FAVORITES, R.string.bottom_navigation_personal_lists),
    SettingsSection(MainTab.CALENDAR, R.string.bottom_navigation_calendar),
    SettingsSection(MainTab.PROFILE, R.string.bottom_navigation_profile),
    SettingsSection(MainTab.SEARCH, R.string.bottom_navigation_search),
)

fun settingsSectionOf(key: String) = settingsSections.first { it.destination.key == key }
