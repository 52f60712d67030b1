package crypto

import android.content.Context
import app.anime.AuthToken
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * The token store's cipher: a Tink AES-256-GCM key kept in the app's preferences, itself sealed by
 * the Android Keystore where the device has one, and the value read when nothing is stored.
 */
class AeadSettings(context: Context) {
    val aead: Aead = AndroidKeysetManager.Builder()
        .withSharedPref(context, "token_keyset", "token_keyset_prefs")
        .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        .withMasterKeyUri("android-keystore://token_master_key")
        .build()
        .keysetHandle
        .getPrimitive(RegistryConfiguration.get(), Aead::class.java)

    val defaultValue: AuthToken = AuthToken.getDefaultInstance()

    companion object {
        init {
            AeadConfig.register()
        }
    }
}
