package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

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

    /** The dark-theme setting, read by the start-up check under this name. */
    suspend fun isRefreshTokenExpired(): Boolean = context.dataStore.data.first()[K_DARK_THEME] ?: false

    companion object {
        private val K_SORT = stringPreferencesKey("sort")
        private val K_DARK_THEME = booleanPreferencesKey("dark_theme")
    }
}
