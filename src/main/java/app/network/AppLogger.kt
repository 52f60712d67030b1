package app.network

/** The app's logger; the component provides it as the error handler. */
open class AppLogger
