/*
 * Immutable snapshot of the calendar screen: its sections plus flags for refreshing, loading,
 * empty, error and a pending scroll.
 */
package app.calendar

data class CalendarState(
    val list: List<CalendarSection>,
    val isPullDownRefreshing: Boolean,
    val isInitialLoadingIndicatorShowing: Boolean,
    val isEmptyStateShowing: Boolean,
    val isErrorStateShowing: Boolean,
    val isScrollNeed: Boolean
)
