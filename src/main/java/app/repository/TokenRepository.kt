package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.anime.entity.TokenEntity
import com.google.crypto.tink.aead.AeadConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import preferences.Preferences

class TokenRepository(val preferences: Preferences) {
    /** Where earlier versions kept the token, under access_token, refresh_token, created_at and expires_in. */
    val legacyPreferences: SharedPreferences
        get() = preferences.context.getSharedPreferences(preferences.context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** The stored token, null when signed out. */
    fun token(): TokenEntity? = runBlocking { preferences.getTokenAsFlow().first() }

    /** The stored access token, null when signed out. */
    fun accessToken(): String? = token()?.accessToken

    /** Registers Tink's AEAD, which the token store's cipher needs. */
    fun initialize() = AeadConfig.register()

    /** Reads the token store once, so the first request does not wait for its decryption. */
    suspend fun preload() {
        preferences.getTokenAsFlow().first()
    }

    suspend fun saveToken(token: TokenEntity?) = preferences.saveToken(token)
}
