package preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.tokenStore by preferencesDataStore(name = "token")
private val TOKEN = stringPreferencesKey("token")

/** The app's stored sign-in token. */
class Preferences(context: Context) {
    private val dataStore = context.tokenStore

    /** Emits the stored token, null when signed out, and again on every change. */
    fun getTokenAsFlow(): Flow<String?> = dataStore.data.map { it[TOKEN] }

    /** Stores the token; null signs out. */
    suspend fun saveToken(token: String?) {
        dataStore.edit { if (token == null) it.remove(TOKEN) else it[TOKEN] = token }
    }
}
