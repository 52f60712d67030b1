/*
 * Writes the given settings over the stored ones; null settings make the transform throw.
 */
package app.preferences

import app.anime.AnimeSettings

suspend fun DependencyHolder.settingsUpdate(settings: AnimeSettings?): AnimeSettings =
    store.updateData(settingsReplacement(settings))
