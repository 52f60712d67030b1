package v5

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** The base of the personal list's screen states (NoneState, LoadState, ResultState); [C] is DataStore's edit. */
abstract class f {
    companion object {
        @JvmStatic
        suspend fun C(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit) = dataStore.edit(transform)
    }
}
