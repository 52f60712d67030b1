/*
 * Compares the pager's current page with the indicator row's visible range and animates a scroll
 * when the page sits on either edge.
 */
package app.pager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the indicator row so that the indicator of the current page stays inside the
 * visible range.
 */
class PagerScrollCoroutine(
    private val pagerState: PagerState,
    private val pageItems: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val currentPage = pagerState.currentPage
        val visibleCount = pageItems.layoutInfo.visibleItemsInfo.size
        // last() throws on an empty visible list, so the default is 0.
        val lastVisibleIndex = runCatching {
            pageItems.layoutInfo.visibleItemsInfo.last().index
        }.getOrDefault(0)
        val firstVisibleIndex = pageItems.firstVisibleItemIndex
        if (currentPage > lastVisibleIndex - 1) {
            // For example, with visible indices 3 to 8 (6 items) and page 8, the row scrolls to
            // 8-6+2=4, leaving page 8 second from the end.
            pageItems.animateScrollToItem(currentPage - visibleCount + 2)
        } else if (currentPage <= firstVisibleIndex + 1) {
            // For example, with page 4 and first visible 3, the row scrolls to 3. The lower bound
            // 0 keeps page 0 from giving -1.
            pageItems.animateScrollToItem((currentPage - 1).coerceAtLeast(0))
        }
    }
}
