/*
 * Draws one item of a lazy list or grid, choosing the composable and the cast of items[index] by
 * the type code. Each branch casts both the element and the untyped click callback without
 * checking, so the caller must pass elements that match the type. The scope must also match the
 * container: LazyItemScope for type 2 and LazyGridItemScope for the last branch. LazyListBuilder
 * creates this class with type 1 or 2.
 */
package app.pager

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.CalendarEntry
import app.calendar.CalendarItem
import app.home.model.HomeCalendarUiModel
import app.home.model.RelatedAnimeCardUiModel
import app.home.model.SectionAnimeUiModel
import app.ui.compose.ClickableListItem
import app.ui.compose.ItemCard
import app.ui.compose.RelatedSection

class LazyItemContent(
    private val items: List<*>,
    private val onItemClick: Function1<*, *>,
    private val type: Int,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: Any,
        index: Int,
    ) {
        // The cast is unchecked, so a callback whose parameter type does not match fails only when
        // it is invoked.
        val onClick = onItemClick as (Any?) -> Unit
        when (type) {
            0 -> {
                val item = items[index] as HomeCalendarUiModel
                CalendarItem(
                    Modifier.padding(horizontal = 16.dp),
                    item,
                    { onClick(it) },
                )
            }

            1 -> {
                val item = items[index] as SectionAnimeUiModel
                // The first item has no start padding and the last has no end padding, so
                // neighbours sit 8dp apart. For example, with 3 items, index 0 gets start 0 and
                // end 4, and index 2 gets start 4 and end 0.
                ClickableListItem(
                    Modifier.padding(
                        start = if (index == 0) 0.dp else 4.dp,
                        end = if (index < items.size - 1) 4.dp else 0.dp
                    ),
                    item,
                    remember(onItemClick) { ItemSelectCallback(onClick, 0) },
                )
            }

            2 -> {
                val item = items[index] as CalendarEntry
                ItemCard(
                    with(scope as LazyItemScope) { Modifier.animateItem() }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    item,
                    onClick,
                )
            }

            else -> {
                val item = items[index] as RelatedAnimeCardUiModel
                // This branch assumes two grid columns. An even index gets start 8 and end 4, and
                // an odd index gets start 4 and end 8, so the outer edges get 8dp and the gap
                // between the columns totals 8dp.
                RelatedSection(
                    with(scope as LazyGridItemScope) { Modifier.animateItem() }
                        .padding(
                            start = (8.dp - (8.dp / 2) * (index % 2)),
                            top = 8.dp,
                            end = ((8.dp / 2) * ((index % 2) + 1))
                        ),
                    item,
                    { onClick(item) },
                )
            }
        }
    }
}
