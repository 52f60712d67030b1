package app.repository

import android.net.Uri
import app.anime.entity.TokenEntity
import app.config.ConfigKey
import app.config.ConfigManager
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** Sign-in with the web service's OAuth: the authorize address, and the code and refresh grants. */
class AuthRepository(private val config: ConfigManager, private val tokenRepository: TokenRepository) {
    // Token requests go out without the app's interceptors, which would sign and refresh them.
    private val client = OkHttpClient()

    private fun setting(key: ConfigKey): String = config.get(key)

    /** The page where the user allows the app; it returns to the redirect with a code. */
    fun authUrl(): String = Uri.parse(setting(ConfigKey.BASE_URL) + "oauth/authorize").buildUpon()
        .appendQueryParameter("client_id", setting(ConfigKey.CLIENT_ID))
        .appendQueryParameter("redirect_uri", setting(ConfigKey.REDIRECT_URI))
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("scope", "user_rates")
        .build().toString()

    /** Exchanges the authorization code for tokens and stores them. */
    suspend fun signIn(code: String) {
        tokenRepository.saveToken(requestToken("authorization_code", "code" to code, "redirect_uri" to setting(ConfigKey.REDIRECT_URI)))
    }

    /** Trades the stored refresh token for new tokens and stores them; null when that fails. */
    fun refresh(): TokenEntity? {
        val stored = tokenRepository.token() ?: return null
        val token = try {
            requestToken("refresh_token", "refresh_token" to stored.refreshToken)
        } catch (e: IOException) {
            return null
        }
        runBlocking { tokenRepository.saveToken(token) }
        return token
    }

    private fun requestToken(grantType: String, vararg fields: Pair<String, String>): TokenEntity {
        val form = FormBody.Builder().add("grant_type", grantType)
            .add("client_id", setting(ConfigKey.CLIENT_ID)).add("client_secret", setting(ConfigKey.CLIENT_SECRET))
        fields.forEach { form.add(it.first, it.second) }
        val request = Request.Builder().url(setting(ConfigKey.BASE_URL) + "oauth/token").post(form.build()).build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("Token request failed: ${response.code} $body")
            val json = JSONObject(body)
            return TokenEntity(json.getString("access_token"), json.getString("refresh_token"), json.getLong("created_at"), json.getLong("expires_in"))
        }
    }
}
