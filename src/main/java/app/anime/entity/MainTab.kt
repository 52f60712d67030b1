package app.anime.entity

/** The tab that the app opens on, as the settings store it under [key]. */
enum class MainTab(val key: String) {
    HOME("home"),
    FAVORITES("favorites"),
    CALENDAR("calendar"),
    PROFILE("profile"),
    SEARCH("search"),
}

typealias Section = MainTab
