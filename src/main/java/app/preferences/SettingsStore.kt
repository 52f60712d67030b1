package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

class SettingsStore(private val context: Context) {

    private val Context.dataStore by preferencesDataStore("settings")

    suspend fun readSortOrDefault(default: String): String {
        // Takes one snapshot of the stored preferences; later changes are not observed here.
        val prefs = context.dataStore.data.first()
        // When "sort" has never been written, the caller's default is returned and nothing is
        // stored.
        return prefs[K_SORT] ?: default
    }

    companion object {
        private val K_SORT = stringPreferencesKey("sort")
    }
}
