package app.navigation

/** Where the launcher goes when start-up is done: the main screen with its tabs. */
object MainDestination
