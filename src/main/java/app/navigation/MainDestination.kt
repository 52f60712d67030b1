package app.navigation

/** Where the launcher goes when start-up is done: the main screen with its tabs. */
object MainDestination

/** The language notice that the start-up shows once, unless the device's first locale is Russian. */
object LanguageNoticeDestination
