package settings

/** The store that the profile clears on logout: the stored sign-in token. */
typealias SettingsStore = preferences.Preferences
