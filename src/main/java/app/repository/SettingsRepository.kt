package app.repository

import android.content.Context

class SettingsRepository(val context: Context)
