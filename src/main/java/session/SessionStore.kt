/*
 * Stores the signed-in user's id under one string key in a preferences DataStore: a read takes the
 * current snapshot once, a save overwrites the key, and clearing removes it, so a later read
 * yields null.
 */
package session

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * A top-level delegate, so every SessionStore on the same application shares one store.
 */
private val Context.sessionStore by preferencesDataStore(name = "session")
private val USER_ID = stringPreferencesKey("user_id")

/** The signed-in user's session data. */
class SessionStore(val context: Context) {
    /** The stored user id, null when signed out. */
    suspend fun getUserIdOnce(): String? = context.sessionStore.data.first()[USER_ID]

    suspend fun saveUserId(id: String) {
        context.sessionStore.edit { it[USER_ID] = id }
    }

    suspend fun clear() {
        context.sessionStore.edit { it.remove(USER_ID) }
    }
}
