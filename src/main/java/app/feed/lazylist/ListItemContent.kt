/*
 * Renders one row for LazyListSpec. It records whether the position changed and skips when the
 * flags and composer allow. Otherwise it draws a role entry for kind 0 or a detail card for any
 * other kind.
 */
package app.feed.lazylist

import app.functions.Function4
import com.google.common.util.concurrent.b_2
import details.DetailViews
import feeditems.DetailItem
import feeditems.RoleItem
import lazyscope.ItemScope
import runtime.UiComposer

class ListItemContent(
    val kind: Int,
    val items: com.google.common.collect.h
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as ItemScope
        val position = p2 as Int
        val composer = p3 as UiComposer
        val changedFlags = p4 as Int
        // Skip recomposition when neither the position nor the parent changed
        val flags = if ((changedFlags and 0x30) == 0) {
            changedFlags or (if (composer.changedInt(position)) 32 else 16)
        } else {
            changedFlags
        }
        // Same rule as in ItemContent: bits 0x80 and 0x10 must be set and 0x01 clear. A position
        // found changed above sets 32, not 16, so that row never skips.
        if ((flags and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                // A null element is allowed for kind 0 and passed on unchanged.
                val item = items[position] as RoleItem?
                b_2.a(null, item, composer, 0)
            }
            else -> {
                val item = items[position] as DetailItem
                DetailViews.detailCard(null, item, composer, 0)
            }
        }
        return Unit
    }
}
