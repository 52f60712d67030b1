/*
 * An immutable snapshot of the history screen: its items, the placeholder and indicator flags, and
 * the paging and refresh flags.
 */
package app.presentation.screens

data class HistoryState(
    val list: List<Any?>,
    val isEmptyStateShowing: Boolean,
    val isInitialLoadingIndicatorShowing: Boolean,
    val isPullDownRefreshing: Boolean,
    val hasNextPage: Boolean,
    val isErrorStateShowing: Boolean,
    val isScrollNeed: Boolean = false,
)
