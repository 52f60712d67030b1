package app.animelist.ui

import app.welnodor.FilterCell
import kotlinx.coroutines.flow.MutableSharedFlow

/** The search as the user set it: the typed query and the filter's selected cells. */
data class SearchFilters(val query: String = "", val filters: List<FilterCell> = emptyList()) {
    /**
     * The query parameters of one page: the cells of a section joined with commas under the
     * section's id (genre, season, status, kind, duration, rating).
     */
    fun toQuery(page: Int, limit: Int): Map<String, String> =
        linkedMapOf("page" to page.toString(), "limit" to limit.toString()) +
            (if (query.isBlank()) emptyMap() else mapOf("search" to query.trim())) +
            filters.groupBy { it.innerId }.mapValues { (_, cells) -> cells.joinToString(",") { it.cellId } }
}

/** A new search; [reset] starts again from the first page. */
data class FilterRequest(val filters: SearchFilters, val reset: Boolean)

fun MutableSharedFlow<FilterRequest>.submit(request: FilterRequest) = tryEmit(request)
