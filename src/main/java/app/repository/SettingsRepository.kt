package app.repository

import android.content.Context
import app.anime.entity.NotificationTime
import app.preferences.SettingsStore

class SettingsRepository(val context: Context) {
    val preferences = SettingsStore(context)

    suspend fun isNotificationsEnabled() = preferences.isNotificationsEnabled()

    suspend fun setNotificationsEnabled(isEnabled: Boolean) = preferences.setNotificationsEnabled(isEnabled)

    suspend fun setNotificationTime(time: NotificationTime) = preferences.setNotificationTime(time)
}
