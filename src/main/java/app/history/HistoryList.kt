/*
 * Draws the watch history as a lazy list that picks each row's look by item type, with a poster
 * row for each entry. Paging is driven from inside the list: while a next page exists, the
 * trailing spinner item's effect calls onLoadMore, keyed on the item count, so each appended page
 * can set off one more request while the spinner stays on screen.
 */
package app.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auth.provider.DateHeaderItem
import app.screenshots.ui.TrailerItem
import auth.provider.HistoryRowItem
import coil.compose.AsyncImage
import ui.design.LocalAppColors

/**
 * The history's items (date headers and rows); with a next page, a spinner at the end that asks for
 * it when it shows. [isScrollNeed] scrolls back to the top.
 */
@Composable
fun HistoryList(modifier: Modifier?, items: List<Any?>, hasNextPage: Boolean, isScrollNeed: Boolean, onLoadMore: () -> Unit) {
    val listState = rememberLazyListState()
    // Keyed on the flag, so it runs again only when the flag changes; a flag that stays true does
    // not scroll a second time.
    LaunchedEffect(isScrollNeed) { if (isScrollNeed) listState.scrollToItem(0) }
    LazyColumn((modifier ?: Modifier).fillMaxSize(), listState) {
        // An item that is neither a date header nor a row fills its slot with nothing.
        items(items.size) { index ->
            when (val item = items[index]) {
                is DateHeaderItem -> Text(item.date, Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), LocalAppColors.current.text, 16.sp, fontWeight = FontWeight.Bold)
                is HistoryRowItem -> HistoryRow(null, item)
            }
        }
        if (hasNextPage) item {
            // If a load adds no items, the size stays the same and this effect does not fire again
            // while the spinner stays composed.
            LaunchedEffect(items.size) { onLoadMore() }
            TrailerItem()
        }
    }
}

/** One history entry: the anime's poster, its title and what was done. */
@Composable
fun HistoryRow(modifier: Modifier?, item: HistoryRowItem) {
    // A null modifier falls back to the plain Modifier, so callers may pass null.
    Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        AsyncImage(item.url, null, Modifier.size(48.dp, 68.dp).clip(RoundedCornerShape(6.dp)))
        Column(Modifier.padding(start = 12.dp)) {
            Text(item.title, color = LocalAppColors.current.text, fontSize = 15.sp)
            Text(item.description, color = LocalAppColors.current.text, fontSize = 13.sp)
        }
    }
}
