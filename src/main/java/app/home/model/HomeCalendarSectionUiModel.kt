/*
 * Bundles the calendar entries with their load status for one home section.
 */
package app.home.model

data class HomeCalendarSectionUiModel(
    val items: List<HomeCalendarUiModel>,
    val status: LoadStatus,
)

typealias HomeCalendarSection = HomeCalendarSectionUiModel
