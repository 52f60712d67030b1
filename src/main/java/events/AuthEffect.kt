package events

import app.filterui.FilterGroup
import app.welnodor.FilterCell

/** The search tab's one-off effects. */
sealed interface AuthEffect {
    /** Shows the filter with these sections; none builds them from filter.json and the genres. */
    data class Models(val items: List<FilterGroup>) : AuthEffect
    data class Open(val id: Long, val title: String) : AuthEffect
    data class Filters(val filters: List<FilterCell>) : AuthEffect
}
