package app.network

import android.util.Log

/** Writes the app's errors to the log; the component provides it as the error handler. */
open class AppLogger {
    companion object {
        @JvmStatic
        fun log(tag: String, message: String, error: Throwable) {
            Log.e(tag, message, error)
        }
    }

    // The home view model logs through an instance (SyncSuspendLambda)
    fun logError(tag: String, message: String, error: Throwable) = log(tag, message, error)
}
