package app.repository

import android.content.Context
import app.preferences.SettingsStore

class SettingsRepository(val context: Context) {
    val preferences = SettingsStore(context)
}
