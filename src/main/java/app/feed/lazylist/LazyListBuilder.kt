/*
 * Fills a list scope with items.size rows, each drawn by an ItemContent that shares the same items
 * and content. Kind 0 to 4 maps to the matching ItemContent kind, and kind 5 and above to
 * ItemContent kind 5 with a per-row key. Each kind wraps its content in a ComposableBlock with a
 * distinct fixed key.
 */
package app.feed.lazylist

import app.functions.Function1
import composition.ComposableBlock
import lazyscope.ListScope

class LazyListBuilder(
    val items: com.google.common.collect.h,
    val content: Function1<Any?, Any?>,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ListScope
        when (kind) {
            0 -> {
                scope.items(items.size, itemContent = ComposableBlock(2120153426, ItemContent(items, content, 0), true))
            }
            1 -> {
                scope.items(items.size, itemContent = ComposableBlock(13557228, ItemContent(items, content, 1), true))
            }
            2 -> {
                scope.items(items.size, itemContent = ComposableBlock(1534572320, ItemContent(items, content, 2), true))
            }
            3 -> {
                scope.items(items.size, itemContent = ComposableBlock(965431388, ItemContent(items, content, 3), true))
            }
            4 -> {
                scope.items(items.size, itemContent = ComposableBlock(-970095532, ItemContent(items, content, 4), true))
            }
            else -> {
                // The key function is LazyListSpec kind 3, which turns a position into the
                // ListItem's keyPrefix followed by its hashCode, so rows are keyed by their value
                // rather than their position.
                scope.items(
                    items.size,
                    key = LazyListSpec(3, items),
                    itemContent = ComposableBlock(-1193794711, ItemContent(items, content, 5), true)
                )
            }
        }
        return Unit
    }
}
