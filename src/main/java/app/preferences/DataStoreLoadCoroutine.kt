/*
 * Replaces whatever settings are stored with the default instance through an update transform.
 */
package app.preferences

import app.anime.AnimeSettings

suspend fun DependencyHolder.dataStoreReset(): AnimeSettings = store.updateData(defaultSettingsLoader())
