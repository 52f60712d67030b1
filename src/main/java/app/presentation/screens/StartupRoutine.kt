/*
 * These are two suspend startup steps driven by a RoutingViewModel. startupSession initializes the
 * app, moves legacy tokens into token storage and preloads. If the user is logged in, it then
 * fetches and saves the profile. It navigates to MainDestination on every path, including a failed
 * fetch. startupLocale stops early when the device's first locale is Russian. Otherwise it
 * navigates to the language notice once and records it as shown.
 */
package app.presentation.screens

import app.anime.entity.TokenEntity
import app.api.ProfileRequest
import app.navigation.LanguageNoticeDestination
import app.navigation.MainDestination
import app.settings.MarkLanguageNoticeShown
import androidx.datastore.preferences.core.edit
import java.util.Locale
import routing.RoutingViewModel

suspend fun startupSession(routine: RoutingViewModel) {
    routine.initializer.initialize()
    // Moves tokens kept in the legacy preferences into the token storage.
    val tokenStorage = routine.tokenStorage
    val legacyPreferences = tokenStorage.legacyPreferences
    val accessToken = legacyPreferences.getString("access_token", null)
    val refreshToken = legacyPreferences.getString("refresh_token", null)
    val createdAt = legacyPreferences.getLong("created_at", 0L)
    val expiresIn = legacyPreferences.getLong("expires_in", 0L)
    // Migration runs only when both tokens are present. createdAt and expiresIn fall back to 0
    // when missing. Clearing the legacy preferences afterwards means later starts find nothing to
    // move.
    if (accessToken != null && refreshToken != null) {
        tokenStorage.saveToken(TokenEntity(accessToken, refreshToken, createdAt, expiresIn))
        val editor = legacyPreferences.edit()
        editor.clear()
        editor.apply()
    }
    routine.preloader.preload()
    if (routine.accountStore.isLoggedIn()) {
        val accountStore = routine.accountStore
        val api = accountStore.api
        // A failed profile fetch is only logged, so startup still reaches the main screen.
        api.safeCall(ProfileRequest(api, 1))
            .onSuccess {
                accountStore.saveAccount(it)
                routine.navigate(MainDestination)
            }
            .onFailure {
                routine.logError("Error during fetch of profile on splash page", it)
                routine.navigate(MainDestination)
            }
    } else {
        routine.navigate(MainDestination)
    }
}

suspend fun startupLocale(routine: RoutingViewModel) {
    val locale: Locale = routine.contextProvider.context.resources.configuration.locales.get(0)
    if (locale.language == "ru") {
        return
    }
    val appSettings = routine.settingsRepository.appSettings
    if (!appSettings.isLanguageNoticeShown()) {
        routine.navigate(LanguageNoticeDestination)
        // The shown flag is written only after navigate returns, so the notice is requested before
        // it is marked as shown.
        appSettings.getDataStore(appSettings.context).edit(MarkLanguageNoticeShown(2, null))
    }
}
