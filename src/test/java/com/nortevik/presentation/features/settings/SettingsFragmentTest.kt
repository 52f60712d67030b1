package com.nortevik.presentation.features.settings

import android.app.AlarmManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.anime.entity.MainTab
import com.nortevik.R
import com.nortevik.ShikimoriApp
import com.nortevik.click
import com.nortevik.nodes
import com.nortevik.shownHost
import com.nortevik.StubRule
import com.nortevik.settle
import com.nortevik.presentation.MainActivity
import com.nortevik.saveScreenshot
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/** The settings screen, opened from the profile: dark theme, the start tab, the notification time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    private val settings get() = app.component.settingsRepositoryProvider.get()
    @get:Rule
    val stub = StubRule(paused = true)

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** The activities go first: a night mode change would recreate one left over in the next test. */
    @After
    fun stop() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        runBlocking { settings.setDarkThemeEnabled(false) } // the store outlives the test
    }

    private fun launch(): MainActivity {
        return Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get().also { settle() }
    }

    @Test
    fun settingsSetTheStartTabTheNotificationTimeAndTheDarkTheme() {
        val activity = launch()
        activity.binding.bottomNav.selectedItemId = R.id.profile_nav_graph
        settle()
        activity.shownHost().navController.navigate(R.id.navigateToSettings)
        settle()
        saveScreenshot(activity.window.decorView, "settings")

        // The start tab: stored, and the next launch opens on it.
        activity.click(R.string.settings_initial_tab_page)
        activity.click(R.string.bottom_navigation_calendar)
        settle { runBlocking { settings.getSelectedTab() } == MainTab.CALENDAR }
        assertEquals(MainTab.CALENDAR, runBlocking { settings.getSelectedTab() })

        // Notifications on, then 08:30 in the time picker: the alarm is set for the next 08:30.
        activity.click(R.string.settings_notification_title)
        activity.click(R.string.settings_notification_time_title)
        val fields = activity.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("08"))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("30"))
        settle()
        activity.click(R.string.timepicker_save_title)
        settle { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.singleOrNull()?.triggerAtTime?.let { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.HOUR_OF_DAY) } == 8 }
        assertTrue(runBlocking { settings.isNotificationsEnabled() })
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(8, 30), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 1..24 * 3600_000L)

        // Dark theme: the night mode switches at once and the setting is stored.
        // The switch recreates the activity; Robolectric's recreate ends on a window it has not
        // attached (a NullPointerException once the new activity has resumed).
        runCatching { activity.click(R.string.settings_dark_theme_title) }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(runBlocking { settings.isDarkThemeEnabled() })

        assertEquals(R.id.calendar_nav_graph, launch().binding.bottomNav.selectedItemId)
    }

    @Test
    fun atStartUpTheDailyAlarmIsSetAtTheStoredTime() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        settle { alarms.scheduledAlarms.isNotEmpty() }
        val at = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.single().triggerAtTime }
        // 19:00 unless a time was picked (the store outlives a test)
        val stored = runBlocking { settings.getNotificationTime() }
        assertEquals(listOf(stored.hour, stored.minute), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
    }
}
