package app.preferences

import android.content.Context
import app.anime.entity.MainTab
import app.anime.entity.NotificationTime
import app.library.SaveStatusOrderCoroutine
import app.library.SetDarkThemeCoroutine
import app.library.SetNotificationsEnabledCoroutine
import app.library.SaveNotificationTimeCoroutine
import com.google.android.material.shape.e_2
import mapper.SettingsFlowMapper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.dataStore by preferencesDataStore("settings")

class SettingsStore(val context: Context) {

    fun getDataStore(context: Context) = context.dataStore

    suspend fun readSortOrDefault(default: String): String {
        // Takes one snapshot of the stored preferences; later changes are not observed here.
        val prefs = context.dataStore.data.first()
        // When "sort" has never been written, the caller's default is returned and nothing is
        // stored.
        return prefs[K_SORT] ?: default
    }

    suspend fun isNotificationsEnabled(): Boolean = context.dataStore.data.first()[notificationsEnabledKey] ?: false

    suspend fun setNotificationsEnabled(isEnabled: Boolean) = write(SetNotificationsEnabledCoroutine(isEnabled, null))

    /** The daily notification time, 19:00 until one is chosen. */
    suspend fun getNotificationTime(): NotificationTime =
        context.dataStore.data.first().let { NotificationTime(it[notificationHourKey] ?: 19, it[notificationMinuteKey] ?: 0) }

    suspend fun setNotificationTime(time: NotificationTime) = write(SaveNotificationTimeCoroutine(time, null))

    suspend fun isDarkThemeEnabled(): Boolean = context.dataStore.data.first()[darkThemeKey] ?: false

    suspend fun setDarkThemeEnabled(isEnabled: Boolean) = write(SetDarkThemeCoroutine(isEnabled, null))

    /** The tab the main screen opens on, as the main shell reads it. */
    suspend fun getSelectedTab(): MainTab = SettingsFlowMapper(context.dataStore.data, 4).first() as MainTab

    suspend fun setSelectedTab(tab: MainTab) {
        context.dataStore.edit { it[SettingsFlowMapper.SELECTED_TAB] = tab.key }
    }

    /** The personal lists' statuses by grouped id, in the order the user chose; the statuses' own order until then. */
    suspend fun getStatusOrder(): List<String> = flow().first()

    /** The status order as it is now and after each change: what an open lists tab watches. */
    fun flow(): Flow<List<String>> =
        context.dataStore.data.map { it[statusOrderKey]?.split(',') ?: e_2().q().map { status -> status.groupedId } }

    suspend fun setStatusOrder(groupedIds: List<String>) = write(SaveStatusOrderCoroutine(ArrayList(groupedIds), null))

    /** Runs one of the settings' writers (app.library: an edit transform each) on the stored preferences. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun write(writer: Function2<*, *, *>) {
        context.dataStore.edit(writer as suspend (MutablePreferences) -> Unit)
    }

    /** Whether the start-up's language notice was shown once already. */
    suspend fun isLanguageNoticeShown(): Boolean = context.dataStore.data.first()[LANGUAGE_NOTICE_SHOWN] ?: false

    companion object {
        @JvmField val statusOrderKey = stringPreferencesKey("status_order")
        val LANGUAGE_NOTICE_SHOWN = booleanPreferencesKey("language_notice_shown")
        private val K_SORT = stringPreferencesKey("sort")
        @JvmField val darkThemeKey = booleanPreferencesKey("dark_theme")
        @JvmField val notificationsEnabledKey = booleanPreferencesKey("notifications_enabled")
        @JvmField val notificationHourKey = intPreferencesKey("notification_hour")
        @JvmField val notificationMinuteKey = intPreferencesKey("notification_minute")
    }
}

// The personal list's sort order
suspend fun SettingsStore.setSort(sort: String) {
    context.dataStore.edit { it[stringPreferencesKey("sort")] = sort }
}
