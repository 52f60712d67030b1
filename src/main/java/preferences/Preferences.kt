package preferences

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import app.anime.AuthToken
import app.anime.entity.TokenEntity
import crypto.AeadSettings
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The encrypted DataStore serializer of the token proto (the serializer role of
 * app.support.TaggedDelegate): the proto's bytes are sealed with the AEAD, with no associated data.
 */
private class TokenSerializer(private val settings: AeadSettings) : Serializer<AuthToken> {
    override val defaultValue: AuthToken get() = settings.defaultValue

    override suspend fun readFrom(input: InputStream): AuthToken = try {
        AuthToken.parseFrom(settings.aead.decrypt(input.readBytes(), null))
    } catch (e: Exception) {
        throw CorruptionException("Decryption failed", e)
    }

    override suspend fun writeTo(t: AuthToken, output: OutputStream) {
        output.write(settings.aead.encrypt(t.toByteArray(), null))
    }
}

/** One DataStore a file in the process, as DataStore requires. */
private val tokenStores = HashMap<File, DataStore<AuthToken>>()

@Synchronized
private fun tokenStore(context: Context): DataStore<AuthToken> {
    val file = context.dataStoreFile("token.pb")
    return tokenStores.getOrPut(file) { DataStoreFactory.create(TokenSerializer(AeadSettings(context))) { file } }
}

/** The app's stored sign-in token, kept encrypted. */
class Preferences(val context: Context) {
    private val dataStore = tokenStore(context.applicationContext)

    /** Emits the stored token, null when signed out, and again on every change. */
    fun getTokenAsFlow(): Flow<TokenEntity?> = dataStore.data.map { token ->
        token.takeIf { it.accessToken.isNotEmpty() }
            ?.let { TokenEntity(it.accessToken, it.refreshToken, it.createdIn, it.expiresIn) }
    }

    /** Stores the token; null signs out. */
    suspend fun saveToken(token: TokenEntity?) {
        dataStore.updateData {
            if (token == null) return@updateData AuthToken.getDefaultInstance()
            AuthToken.newBuilder().apply {
                setAccessToken(token.accessToken)
                setRefreshToken(token.refreshToken)
                setCreatedIn(token.createdIn)
                setExpiresIn(token.expiresIn)
            }.build()
        }
    }

    /** Signs out: the stored token is removed. */
    suspend fun clear() = saveToken(null)
}
