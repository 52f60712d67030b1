package app.ui

import androidx.compose.foundation.pager.PagerState

/** Reads a value from [scope] for a snapshot flow; kind 10 is the pager's current page. */
class StateProvider(
    val scope: PagerState,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = scope.currentPage
}
