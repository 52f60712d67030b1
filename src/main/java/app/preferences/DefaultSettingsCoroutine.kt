package app.preferences

import app.anime.AnimeSettings

// Update transform that ignores the stored value and writes the given settings.
fun settingsReplacement(settings: AnimeSettings?): suspend (AnimeSettings) -> AnimeSettings = {
    settings!!
}
