/*
 * Keeps the user's settings in a SettingsStore built from the given context: notifications and
 * their time, dark theme, the opening tab and the status order. Every method hands its call
 * straight to that store. appSettings and dataSource give that same store to callers that use it
 * directly.
 */
package app.repository

import android.content.Context
import app.anime.entity.MainTab
import app.anime.entity.NotificationTime
import app.preferences.SettingsStore

class SettingsRepository(val context: Context) {
    /**
     * Built once per repository, so each repository made on a context gets its own SettingsStore
     * instance.
     */
    val preferences = SettingsStore(context)

    suspend fun isNotificationsEnabled() = preferences.isNotificationsEnabled()

    suspend fun setNotificationsEnabled(isEnabled: Boolean) = preferences.setNotificationsEnabled(isEnabled)

    suspend fun setNotificationTime(time: NotificationTime) = preferences.setNotificationTime(time)

    /** The settings store under the name the start-up's language step reads. */
    val appSettings get() = preferences

    // The settings screen's reads and writes, under the names its view model calls.
    val dataSource get() = preferences

    suspend fun isDarkThemeEnabled() = preferences.isDarkThemeEnabled()

    suspend fun setDarkThemeEnabled(isEnabled: Boolean) = preferences.setDarkThemeEnabled(isEnabled)

    suspend fun getSelectedTab() = preferences.getSelectedTab()

    suspend fun setSelectedTab(tab: MainTab) = preferences.setSelectedTab(tab)

    suspend fun getNotificationTime() = preferences.getNotificationTime()

    suspend fun getStatusOrder() = preferences.getStatusOrder()

    suspend fun setStatusOrder(groupedIds: List<String>) = preferences.setStatusOrder(groupedIds)
}
