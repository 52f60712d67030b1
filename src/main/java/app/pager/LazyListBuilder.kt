/*
 * Fills a LazyListScope according to the type code. Type 0 draws items through LazyItemContent
 * type 1, and type 1 through type 2. Any other type reads items as CalendarContentItem sections,
 * each shown as a sticky header followed by its own items.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.calendar.CalendarContentItem
import app.home.HomeItemRenderer

/**
 * Declares the items of the lazy rows and columns that show [items].
 */
class LazyListBuilder(
    private val items: List<*>,
    private val onItemClick: Function1<*, *>,
    private val type: Int,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        when (type) {
            0 -> {
                // Built once per call and shared by every item lambda below.
                val content = LazyItemContent(items, onItemClick, 1)
                // Keys are element hash codes, so equal elements produce duplicate keys, which
                // lazy lists reject at runtime.
                scope.items(items.size, key = { items[it].hashCode() }) { index -> content(this, index) }
            }

            1 -> {
                val content = LazyItemContent(items, onItemClick, 2)
                scope.items(items.size, key = { items[it].hashCode() }) { index -> content(this, index) }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                for (section in items as List<CalendarContentItem>) {
                    scope.stickyHeader {
                        HomeItemRenderer.header(section)
                    }
                    // Keys must be unique across all sections, not just within one, because every
                    // section adds items to the same scope.
                    scope.items(section.items.size, key = { section.items[it].hashCode() }) { index ->
                        HomeItemRenderer.items(section, index, onItemClick)
                    }
                }
            }
        }
    }
}
