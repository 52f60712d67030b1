/*
 * Renders one row of a lazy list. It reads the element at the given index from items, casts it to
 * the type that kind expects, and passes it with the content callback to a view function. Kinds 0
 * to 4 each expect a single element type, while kind 5 and above dispatch on the ListItem subtype.
 * Each ListItem branch opens and closes its own replace group with a fixed key. Click and action
 * handlers are kept in the composer's remembered slots and rebuilt only when content, or the value
 * they capture, changes.
 */
package app.feed.lazylist

import androidx.compose.foundation.layout.c_2
import animelist.AnimeListItem
import app.common.util.AppHelpers
import app.functions.Function0
import app.functions.Function1
import app.functions.Function4
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import basic.BasicViews
import cards.ImageViews
import cards.RoleViews
import chips.ChipGroupView
import com.google.common.util.concurrent.b_2
import details.DetailViews
import feeditems.ButtonItem
import feeditems.CardItem
import feeditems.ChipGroupItem
import feeditems.ChipRowItem
import feeditems.DividerItem
import feeditems.ImageItem
import feeditems.InfoItem
import feeditems.ListItem
import feeditems.RelatedItem
import feeditems.RoleItem
import feeditems.RoleListItem
import feeditems.ScreenshotItem
import feeditems.StatusItem
import feeditems.TagListItem
import feeditems.ThumbnailItem
import feeditems.TitleItem
import feeditems.VideoItem
import interaction.InteractionTracker
import lazyscope.ItemScope
import ripple.Ripples
import runtime.Slots
import runtime.UiComposer
import spacing.Spacers
import titles.TitleView
import ui.UiUtils
import uimodifier.EmptyModifier

/**
 * items is read only by position, so index must stay below its size. LazyListBuilder passes
 * items.size as the row count, which keeps that true.
 */
class ItemContent(
    val items: com.google.common.collect.h,
    val content: Function1<Any?, Any?>,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as ItemScope
        val index = p2 as Int
        val composer = p3 as UiComposer
        val changedFlags = p4 as Int
        // Skip recomposition when neither the index nor the parent changed
        val flags = if ((changedFlags and 0x30) == 0) {
            // When bits 0x30 are clear, the caller has not said whether the index changed, so it
            // is checked here: 32 marks it changed, 16 unchanged. Example: changedFlags 0 with an
            // unchanged index gives flags 16.
            changedFlags or (if (composer.changedInt(index)) 32 else 16)
        } else {
            changedFlags
        }
        // Skipping needs the 0x91 mask to equal exactly 144, that is, bits 0x80 and 0x10 set and
        // bit 0x01 clear. Only 32 or 16 is added above, so 0x80 must already be in the caller's
        // flags. Flags 16 alone mask to 16 and the row is composed.
        if ((flags and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                // An element of another type throws ClassCastException here; kinds 2 to 4 cast the
                // same way, while kind 1 and the ListItem branch accept null.
                val item = items[index] as AnimeListItem
                AppHelpers.imageWithProgress(null, item, content, composer, 0)
            }
            1 -> {
                val item = items[index] as RoleItem?
                RoleViews.roleCard(null, item, content, composer, 0)
            }
            2 -> {
                val item = items[index] as CardItem
                UiUtils.cardItem(null, item, content, composer, 0)
            }
            3 -> {
                val url = items[index] as String
                val modifier = c_2.c(c_2.k(EmptyModifier.INSTANCE, 120), 80)
                composer.startReplaceGroup(-858101126)
                // Slots.EMPTY marks a slot that has never been written; only then is a new tracker
                // obtained from the composer, otherwise the cached one is reused.
                val cachedSource = composer.rememberedValue()
                val empty = Slots.EMPTY
                val interactionSource = (if (cachedSource === empty) {
                    com.google.android.gms.measurement.internal.a_2.p(composer)
                } else {
                    cachedSource
                }) as InteractionTracker
                composer.end(false)
                composer.startReplaceGroup(1693237891)
                // The theme colors are read from the composition local in their own group, and
                // only the highlight color is used, to tint the ripple.
                val colors = composer.consume(ThemeColorsLocal.LOCAL) as ThemeColors
                composer.end(false)
                val ripple = Ripples.create(0.0f, 3, colors.highlight())
                composer.startReplaceGroup(-858103571)
                // The non-short-circuit or makes both changed() calls run on every pass; with ||
                // the url check would be skipped whenever content changed.
                val changed = composer.changed(content) or composer.changed(url)
                var onClick = composer.rememberedValue()
                if (changed || onClick === empty) {
                    // The click callback captures url, so it has to be rebuilt when the string at
                    // this index changes, not only when content does.
                    onClick = ItemClickCallback(2, content, url)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.end(false)
                AppHelpers.asyncImageWithPlaceholder(
                    androidx.compose.foundation.a_2.d(modifier, interactionSource, ripple, false, null, clickAction, 28),
                    url, null, null, null, null, 0, 0, composer, 0, 252
                )
            }
            4 -> {
                val item = items[index] as InfoItem
                b_2.m(null, item, content, composer, 0)
            }
            else -> {
                // Elements for kind 5 may be null. A null or an unknown subtype matches no branch
                // and falls to the empty else group, so nothing is drawn for that row.
                val item = items[index] as ListItem?
                when (item) {
                    is TitleItem -> {
                        composer.startReplaceGroup(-1869596258)
                        TitleView.title(null, item, composer, 0)
                        composer.end(false)
                    }
                    is ChipGroupItem -> {
                        composer.startReplaceGroup(-1869485247)
                        ChipGroupView.chipGroup(null, item, composer, 0)
                        composer.end(false)
                    }
                    is ImageItem -> {
                        composer.startReplaceGroup(-1869368253)
                        ImageViews.imageBlock(
                            androidx.compose.foundation.layout.a_2.k(EmptyModifier.INSTANCE, 16, 0.0f, 2),
                            item, composer, 6
                        )
                        composer.end(false)
                    }
                    is StatusItem -> {
                        composer.startReplaceGroup(-1869137706)
                        val text = item.text
                        BasicViews.statusText(c_2.b(EmptyModifier.INSTANCE, 1.0f), text, composer, 6)
                        composer.end(false)
                    }
                    is ScreenshotItem -> {
                        composer.startReplaceGroup(-1868912801)
                        val screenshots = item.items
                        composer.startReplaceGroup(771000628)
                        // Only content is checked because the ActionCallbacks adapter captures
                        // nothing else; the screenshot list itself is passed fresh on every pass.
                        val changed = composer.changed(content)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Slots.EMPTY) {
                            // Kind 4 makes the adapter wrap each tapped String in a
                            // ScreenshotAction before calling content.
                            remembered = ActionCallbacks(content, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val callbacks = remembered as Function1<Any?, Any?>
                        composer.end(false)
                        AppHelpers.screenshotSection(null, screenshots, callbacks, composer, 0)
                        composer.end(false)
                    }
                    is VideoItem -> {
                        composer.startReplaceGroup(-1868609838)
                        val videos = item.items
                        composer.startReplaceGroup(771009935)
                        val changed = composer.changed(content)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Slots.EMPTY) {
                            // Kind 5 turns a tapped String into a VideoAction for content.
                            remembered = ActionCallbacks(content, 5)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val callback = remembered as Function1<Any?, Any?>
                        composer.end(false)
                        b_2.d(null, videos, callback, composer, 0)
                        composer.end(false)
                    }
                    is ThumbnailItem -> {
                        composer.startReplaceGroup(-1868325661)
                        val thumbnails = item.items
                        composer.startReplaceGroup(771019475)
                        val changed = composer.changed(content)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Slots.EMPTY) {
                            // Kind 6 expects a Long from the row and wraps it in a
                            // ThumbnailAction.
                            remembered = ActionCallbacks(content, 6)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val callback = remembered as Function1<Any?, Any?>
                        composer.end(false)
                        RoleViews.thumbnailRow(null, thumbnails, callback, composer, 0)
                        composer.end(false)
                    }
                    is RoleListItem -> {
                        composer.startReplaceGroup(-1868034850)
                        // Role lists get no callback, so this branch needs no remembered adapter.
                        b_2.c(null, item.data, composer, 0)
                        composer.end(false)
                    }
                    is TagListItem -> {
                        composer.startReplaceGroup(-1867911439)
                        val tags = item.items
                        composer.startReplaceGroup(771032527)
                        val changed = composer.changed(content)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Slots.EMPTY) {
                            // Kind 7 wraps a Long id in an OpenByIdAction.
                            remembered = ActionCallbacks(content, 7)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val callback = remembered as Function1<Any?, Any?>
                        composer.end(false)
                        AppHelpers.tagList(null, tags, callback, composer, 0)
                        composer.end(false)
                    }
                    is RelatedItem -> {
                        composer.startReplaceGroup(-1867619419)
                        val related = item.items
                        composer.startReplaceGroup(771042133)
                        val changed = composer.changed(content)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Slots.EMPTY) {
                            // ActionCallbacks has no branch for kind 8 and takes its else path,
                            // which also builds an OpenByIdAction from a Long.
                            remembered = ActionCallbacks(content, 8)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val callback = remembered as Function1<Any?, Any?>
                        composer.end(false)
                        UiUtils.relatedRow(null, related, callback, composer, 0)
                        composer.end(false)
                    }
                    is DividerItem -> {
                        composer.startReplaceGroup(-1867331305)
                        Spacers.spacer(composer, c_2.c(EmptyModifier.INSTANCE, 160))
                        composer.end(false)
                    }
                    is ChipRowItem -> {
                        composer.startReplaceGroup(-1867202717)
                        val chips = item.items
                        DetailViews.chipRow(
                            androidx.compose.foundation.layout.a_2.k(EmptyModifier.INSTANCE, 0.0f, 8, 1),
                            chips, composer, 6
                        )
                        composer.end(false)
                    }
                    is ButtonItem -> {
                        composer.startReplaceGroup(-1866971457)
                        // The button receives the raw content callback directly rather than a
                        // remembered adapter.
                        BasicViews.actionButton(null, content, composer, 0)
                        composer.end(false)
                    }
                    else -> {
                        // The unmatched case still opens and closes a group with its own key, so
                        // this path has a distinct group like every other branch.
                        composer.startReplaceGroup(-1866874954)
                        composer.end(false)
                    }
                }
            }
        }
        return Unit
    }
}
