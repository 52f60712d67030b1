/*
 * Draws one dot of a page indicator row, animating its size between 10dp and 6dp. It reads the
 * pager's current page and the indicator row's LazyListState. PagerScrollCoroutine scrolls that
 * row, which moves the visible range this dot is compared against.
 */
package app.pager

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class PagerIndicatorItem(
    private val pagerState: PagerState,
    private val pageItems: LazyListState,
    private val selectedPage: Int,
    private val color: Color,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val currentPage = pagerState.currentPage
        // Wrapped in derivedStateOf so the dot is recomposed only when the first visible index
        // changes, not on every scroll offset.
        val firstVisibleIndex = remember { derivedStateOf { pageItems.firstVisibleItemIndex } }
        // An empty visible range yields 0.
        val lastVisibleIndex = pageItems.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // Indicators at the edges of the visible range are drawn smaller, the current one never is.
        val targetSize = if (selectedPage != currentPage) {
            // For example, with visible indices 3 to 8, page 8 fails 8 > 7 and page 3 fails 4 > 3,
            // so both get 6dp. Page 4 passes both checks and gets 10dp.
            if (selectedPage > lastVisibleIndex - 1 || firstVisibleIndex.value + 1 > selectedPage) 6.dp else 10.dp
        } else {
            10.dp
        }
        // Animates toward targetSize each time the target changes.
        val size = animateDpAsState(targetSize)
        Box(
            Modifier.padding(top = 16.dp)
                .padding(horizontal = 8.dp)
                .background(color, CircleShape)
                .size(size.value)
        )
    }
}
