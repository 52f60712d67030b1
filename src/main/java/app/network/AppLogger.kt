package app.network

import android.util.Log

/** Writes the app's errors to the log. */
class AppLogger {
    companion object {
        @JvmStatic
        fun log(tag: String, message: String, error: Throwable) {
            Log.e(tag, message, error)
        }
    }
}
