package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking

/**
 * Logs Firebase Analytics events.
 */
class AnalyticsTracker(
    val analytics: FirebaseAnalytics,
    private val sessionStore: SessionStore,
) {

    // Logs the "Auth" event
    fun logLogin(hasToken: Boolean) {
        // Each event bundle re-reads the stored user id, so a change shows up on the next event.
        val bundle = Bundle().apply {
            addDefaultParams(this)
            putAll(commonParams)
            putBoolean("loginFlow", hasToken)
        }
        analytics.logEvent("Auth", bundle)
    }

    // Logs the "Details" event for an anime
    fun logAnimeDetails(animeId: String, animeTitle: String) {
        val bundle = Bundle().apply {
            addDefaultParams(this)
            putAll(commonParams)
            putString("animeId", animeId)
            putString("animeTitle", animeTitle)
        }
        analytics.logEvent("Details", bundle)
    }

    // --- Helpers ---

    // Shared across all events, computed once
    val commonParams by lazy {
        Bundle().apply {}
    }

    fun addDefaultParams(bundle: Bundle) {
        // Blocks the calling thread until the stored user id is read, once per logged event.
        bundle.putString("userId", runBlocking { sessionStore.getUserIdOnce() })
    }
}
