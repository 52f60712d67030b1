/*
 * Maps each preferences snapshot to the MainTab whose key equals the stored string, falling back
 * to HOME when nothing is stored or no tab matches.
 */
package mapper

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.anime.entity.MainTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The settings' start tab (kind 4); HOME while none is stored. */
class SettingsFlowMapper(private val data: Flow<Preferences>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        data.map { prefs -> MainTab.entries.firstOrNull { it.key == prefs[SELECTED_TAB] } ?: MainTab.HOME }.collect(collector)

    companion object {
        // Holds the tab's key as a string.
        val SELECTED_TAB = stringPreferencesKey("selected_tab")
    }
}
