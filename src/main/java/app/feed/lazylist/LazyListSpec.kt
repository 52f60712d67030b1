/*
 * Serves two roles picked by kind. Kinds 0 and 1 fill a list scope with ListItemContent rows over
 * items and return Unit. Every other kind takes a position and returns a String key for the
 * element there.
 */
package app.feed.lazylist

import app.functions.Function1
import composition.ComposableBlock
import feeditems.ListItem
import lazyscope.ListScope

class LazyListSpec(
    val kind: Int,
    val items: com.google.common.collect.h
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ListScope
                scope.items(items.size, itemContent = ComposableBlock(-1993364407, ListItemContent(0, items), true))
            }
            1 -> {
                val scope = p1 as ListScope
                scope.items(items.size, itemContent = ComposableBlock(-134100648, ListItemContent(1, items), true))
            }
            2 -> {
                // Stable key for the item at this position
                val position = p1 as Int
                val item = items[position] as ListItem
                // The key is keyPrefix() followed by the decimal hashCode. A hashCode of -7 gives
                // a key ending in "-7", and two elements with the same prefix and hash get the
                // same key.
                return item.keyPrefix() + item.hashCode()
            }
            else -> {
                val position = p1 as Int
                val item = items[position] as ListItem
                return item.keyPrefix() + item.hashCode()
            }
        }
        return Unit
    }
}
