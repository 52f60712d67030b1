package app.preferences

import app.anime.AnimeSettings

// Update transform that replaces whatever is stored with the default instance.
fun defaultSettingsLoader(): suspend (AnimeSettings) -> AnimeSettings = {
    AnimeSettings.getDefaultInstance()
}
