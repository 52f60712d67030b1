package app.config

import android.content.Context

/** Reads and writes the [ConfigKey] settings; a key never written reads as its default. */
class ConfigManager(context: Context) {
    private val settings = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: ConfigKey): T = (settings.all[key.key] ?: key.value) as T

    fun set(key: ConfigKey, value: String) {
        settings.edit().putString(key.key, value).commit()
    }
}
