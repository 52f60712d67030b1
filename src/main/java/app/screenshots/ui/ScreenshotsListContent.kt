package app.screenshots.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.cards.CardItem
import app.cards.ItemCard

/**
 * @property items entries rendered one per row
 * @property showTrailer whether [TrailerItem] is appended after the entries
 */
class ScreenshotsListContent(
    val items: List<CardItem>,
    val showTrailer: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by id so they keep their state when entries move; ids must be unique or
        // the lazy list throws.
        scope.items(
            count = items.size,
            key = { index -> items[index].id },
        ) { index ->
            ItemCard(item = items[index])
        }
        // Added after the entries, so the trailer is always the last row.
        if (showTrailer) {
            scope.item(content = TrailerItem)
        }
    }
}
