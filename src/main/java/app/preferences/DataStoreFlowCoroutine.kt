/*
 * Reads the stored settings once, taking the data flow's first value.
 */
package app.preferences

import app.anime.AnimeSettings
import kotlinx.coroutines.flow.first

suspend fun DependencyHolder.dataStoreRead(): AnimeSettings = this.store.data.first()
