package app.home

import app.home.model.HomeCalendarSection
import app.home.model.SectionUiModel

/** The feed: one section a season and the calendar section. */
data class SectionsState(val sections: List<SectionUiModel>, val calendarSection: HomeCalendarSection)
