package filters

/** The four seasons (request value, title) from winter on, and the starts of the older year ranges. */
object SeasonProvider {
    val seasons = listOf("winter" to "Winter", "spring" to "Spring", "summer" to "Summer", "fall" to "Fall")
    val yearRanges = listOf("2021", "2016", "2011", "2000", "1990", "1980", "1970", "1960")
}
