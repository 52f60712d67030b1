package app.screenshots.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.pager.PagerIndicatorItem
import app.pager.PagerScrollCoroutine
import coil.compose.AsyncImage

/**
 * The screenshots full screen, one a page, loaded by Coil, with a row of page indicators below
 * them. A tap calls [onTap]; a swipe down of more than a fifth of the screen calls [onDismiss].
 */
@Composable
fun ScreenshotsPager(screenshots: List<*>, pagerState: PagerState, onTap: () -> Any?, onDismiss: () -> Any?) {
    val indicators = rememberLazyListState()
    Box(Modifier.fillMaxSize()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
                .pointerInput(Unit) { detectTapGestures(onTap = { onTap() }) }
                .pointerInput(Unit) {
                    var dragged = 0f
                    detectVerticalDragGestures(
                        onDragStart = { dragged = 0f },
                        onDragEnd = { if (dragged > size.height / 5) onDismiss() },
                    ) { _, dy -> dragged += dy }
                },
        ) { page ->
            AsyncImage(
                model = screenshots[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // Five indicators show at most; the row scrolls to keep the current one in view.
        LazyRow(Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp).widthIn(max = 130.dp), state = indicators) {
            items(screenshots.size) { PagerIndicatorItem(pagerState, indicators, it, Color.White)(this) }
        }
    }
    LaunchedEffect(pagerState.currentPage) { PagerScrollCoroutine(pagerState, indicators)(this) }
}
