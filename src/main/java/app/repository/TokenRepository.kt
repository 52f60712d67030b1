package app.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import preferences.Preferences

class TokenRepository(val preferences: Preferences) {
    /** The stored access token, null when signed out. */
    fun accessToken(): String? = runBlocking { preferences.getTokenAsFlow().first() }
}
