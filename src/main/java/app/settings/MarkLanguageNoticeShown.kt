package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.SettingsStore
import kotlin.coroutines.Continuation

/**
 * The settings edit that stores that the language notice was shown. The arguments are the compiled
 * lambda's arity and completion, which a Kotlin class takes from its caller.
 */
class MarkLanguageNoticeShown(arity: Int, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsStore.LANGUAGE_NOTICE_SHOWN] = true
    }
}
