/*
 * Builds a set of Compose UI pieces directly against the Composer: a catalog card, a pill button,
 * a scrolling action feed, a search-result row, a popup panel with its host box, a details screen
 * and an animated panel, plus two measuring helpers. Each composable first merges its changedMask
 * with changed()/changedInstance() results into a mask, then either calls skipToGroupEnd() or runs
 * its body. Bodies emit layout nodes in one fixed order and cache click lambdas and effects with
 * rememberedValue/updateRememberedValue. Each one ends by storing an update object, built from its
 * arguments and the original changedMask, in the d field of a non-null r() result. ContentScreen
 * collects a state flow and picks its child from the status ordinal, and StatefulPanelHost nests
 * StatefulPanel inside its box.
 */
package app.ui4

import A0.D_2
import B7.x_2
import E0.b0_2
import S.N_2
import S.Q1_2
import S.R1_2
import S.Z2_2
import S.b2_2
import V.R0_2
import V0.t_2
import X1.P
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import app.animation.AnimatedPanelContent
import app.buttons.PillButtonContent
import app.catalog.CatalogItem
import app.details.DetailsComposables
import app.details.DetailsUiState
import app.details.DetailsViewModel
import app.disk.ContinuationDispatcher
import app.feed.lazylist.ContentScreenUpdate
import app.feed.lazylist.DetailRowAction
import app.feed.lazylist.ItemCardUpdate
import app.feed.lazylist.ItemListUpdate
import app.feed.rows.ActionFeedUpdate
import app.feed.rows.DetailRowUpdate
import app.pager.LazyListBuilder
import app.pager.LazyStateHolder
import app.pill.PillButtonUpdate
import app.search.SearchResultItem
import app.support.ScrollEffect
import app.theme2.AppTypography
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import app.theme2.ThemeTypographyLocal
import app.visibility.AnimatedPanelUpdate
import h0.m_2
import kotlin.reflect.KFunction0
import kotlinx.coroutines.CoroutineScope
import r.A_2
import r.B_2
import r.z_2
import v.l0_2
import z.g0_2
import z.r_2

// Clickable card: image with a badge on top, then the title below it.
fun ItemCard(
    modifier: Modifier, item: CatalogItem, onClick: (CatalogItem) -> Unit, composerInstance: Composer, changedMask: Int
) {
    composerInstance.U(1873934100)
    // Each parameter has a three-bit slot starting at bit 1. The code ORs in the upper value when
    // the argument changed and the lower one when it did not: 4/2 for modifier, 32/16 for item and
    // 256/128 for onClick. For example, if only item changed, mask gains 2 | 32 | 128 = 162 on top
    // of changedMask.
    val mask = changedMask or (if (composerInstance.changed(modifier)) 4 else 2) or
        (if (composerInstance.changed(item)) 32 else 16) or (if (composerInstance.changedInstance(onClick)) 256 else 128)
    // 0x93 selects bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128. The body is skipped only when bit
    // 0 is clear and all three "unchanged" bits are set. With item changed, bit 4 is missing, so
    // the masked value is 0x82 rather than 0x92 and the card is redrawn.
    if ((mask and 0x93) == 146 && composerInstance.skipping) {
        composerInstance.skipToGroupEnd()
    } else {
        // The width call wraps the caller's modifier, so whatever the caller passes becomes the
        // root of the card's modifier chain.
        val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
        // The same 6f radius clips both the whole card and the badge background further down, so
        // changing it changes both.
        val cornerRadius = 6f
        val clipped = v5.f.o(fullWidth, H.e_2.a(cornerRadius))
        // The fixed replace-group key keeps this remembered slot apart from the click-lambda slot
        // that follows. The interaction source is created only when the slot still holds
        // Composer.Empty and is reused on every later pass.
        composerInstance.startReplaceGroup(69286713)
        val rememberedSource = composerInstance.rememberedValue()
        val empty = Composer.Empty
        val interactionSource = (if (rememberedSource === empty) {
            com.google.android.gms.measurement.internal.a_2.p(composerInstance)
        } else {
            rememberedSource
        }) as x.j_2
        composerInstance.endReplaceGroup()
        composerInstance.startReplaceGroup(1693237891)
        val colorsLocal = ThemeColorsLocal
        val colors = composerInstance.consume(colorsLocal) as ThemeColors
        composerInstance.endReplaceGroup()
        val ripple = R1_2.a(0.0f, 3, colors.ripple)
        composerInstance.startReplaceGroup(69283722)
        // A (mask and 0x70) value of 32 means item changed, and a (mask and 0x380) value of 256
        // means onClick changed. A change to the modifier alone keeps the cached click wrapper.
        // For example, with item unchanged (16) and onClick changed (256), the first test fails,
        // the second passes, and the wrapper is rebuilt.
        val clickChanged = ((mask and 0x70) == 32) or ((mask and 0x380) == 256)
        var clickAction = composerInstance.rememberedValue()
        if (clickChanged || clickAction === empty) {
            // The cached object carries both onClick and item and is cast to () -> Unit on the
            // next line, so its type must stay callable with no arguments.
            clickAction = ItemListUpdate(onClick, item, 1)
            composerInstance.updateRememberedValue(clickAction)
        }
        val onCardClick = clickAction as () -> Unit
        composerInstance.endReplaceGroup()
        // The click handling is layered over the clipped modifier, so the ripple from
        // colors.ripple is drawn inside the rounded outline.
        val card = androidx.compose.foundation.a_2.d(clipped, interactionSource, ripple, false, null, onCardClick, 28)
        // The measure policy, key hash, locals and materialized modifier are all captured before
        // startReusableNode. The node then receives them in this order: policy, locals, hash,
        // modifier.
        val columnPolicy = r_2.a(z.i.c, h0.c_2.C, composerInstance, 0)
        val columnHash = composerInstance.compoundKeyHash
        val columnLocals = composerInstance.currentCompositionLocalMap
        val columnModifier = composerInstance.materialize(card)
        val nodeFactory = G0.i.b
        composerInstance.startReusableNode()
        // A new node is created only while inserting. On later passes the existing node is reused,
        // and only the setters below update it.
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        val setMeasurePolicy = G0.i.f
        V.b_2.w(setMeasurePolicy, composerInstance, columnPolicy)
        val setLocals = G0.i.e
        V.b_2.w(setLocals, composerInstance, columnLocals)
        val setHash = G0.i.g
        // The hash is stored and applied only on insertion or when it differs from the remembered
        // one, which avoids re-applying it on every pass.
        if (composerInstance.inserting || composerInstance.rememberedValue() != columnHash) {
            composerInstance.updateRememberedValue(columnHash)
            composerInstance.apply(columnHash, setHash)
        }
        val setModifier = G0.i.d
        V.b_2.w(setModifier, composerInstance, columnModifier)
        val modifierCompanion = Modifier
        // TopStart serves both as the image box's own alignment and as the alignment given to the
        // badge inside that box.
        val badgeAlignment = Alignment.TopStart
        val imageBoxPolicy = z.n_2.d(badgeAlignment, false)
        val imageBoxHash = composerInstance.compoundKeyHash
        val imageBoxLocals = composerInstance.currentCompositionLocalMap
        val imageBoxModifier = composerInstance.materialize(modifierCompanion)
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(setMeasurePolicy, composerInstance, imageBoxPolicy)
        V.b_2.w(setLocals, composerInstance, imageBoxLocals)
        if (composerInstance.inserting || composerInstance.rememberedValue() != imageBoxHash) {
            composerInstance.updateRememberedValue(imageBoxHash)
            composerInstance.apply(imageBoxHash, setHash)
        }
        V.b_2.w(setModifier, composerInstance, imageBoxModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The image modifier is the full-width call followed by c_2.c with 250f. It is then placed
        // in the box scope with imageAlignment, which is reused later for the text box.
        val imageModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 250f
        )
        val imageAlignment = h0.c_2.u
        Q5.b_2.b(
            boxScope.a(imageModifier, imageAlignment), item.image, null, null, null, null, 0, 0, composerInstance, 0, 252
        )
        val badgeTextColor = o0.q_2.f_2
        // The badge modifier is clipped with the same 6f radius, given a background from a
        // resource read through t5.b_2.n, passed through a_2.i with 4f and aligned TopStart in the
        // image box.
        val badgeModifier = boxScope.a(
            androidx.compose.foundation.layout.a_2.i(
                v5.f.o(modifierCompanion, H.e_2.a(cornerRadius)).background(
                    t5.b_2.n(2131034145, composerInstance),
                    RectangleShape
                ), 4f
            ), badgeAlignment
        )
        Z2_2.b(
            item.badge, badgeModifier, badgeTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composerInstance, 384, 0, 131064
        )
        // This closes the image box, so the image and the badge are its only children, emitted in
        // that order.
        composerInstance.endNode()
        // The text box is a sibling of the image box inside the outer column and reuses
        // imageAlignment for its policy.
        val textBoxPolicy = z.n_2.d(imageAlignment, false)
        val textBoxHash = composerInstance.compoundKeyHash
        val textBoxLocals = composerInstance.currentCompositionLocalMap
        val textBoxModifier = composerInstance.materialize(modifierCompanion)
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(setMeasurePolicy, composerInstance, textBoxPolicy)
        V.b_2.w(setLocals, composerInstance, textBoxLocals)
        if (composerInstance.inserting || composerInstance.rememberedValue() != textBoxHash) {
            composerInstance.updateRememberedValue(textBoxHash)
            composerInstance.apply(textBoxHash, setHash)
        }
        V.b_2.w(setModifier, composerInstance, textBoxModifier)
        val fillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
        // This 8f value is shared by the title modifier and the second text call below.
        val textPadding = 8f
        val titleModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, textPadding)
        composerInstance.startReplaceGroup(-1834013790)
        // Typography and colours are each read through their own fixed replace group. Key
        // 1693237891 is reused for every ThemeColorsLocal read in this file.
        val typography = composerInstance.consume(ThemeTypographyLocal) as AppTypography
        composerInstance.endReplaceGroup()
        val titleStyle = typography.title
        composerInstance.startReplaceGroup(1693237891)
        val titleColors = composerInstance.consume(colorsLocal) as ThemeColors
        composerInstance.endReplaceGroup()
        val titleColor = titleColors.content
        val fontWeight = t_2.w
        val titleAlign = c1.k_2(3)
        // The title gets the content colour, font weight t_2.w, alignment c1.k_2(3) and
        // typography.title. It is the only text in the card given the theme's title style.
        Z2_2.b(
            item.title, titleModifier, titleColor, 0L, fontWeight, null, 0L, titleAlign, 0L, 2, false, 2, 0,
            titleStyle, composerInstance, 196656, 3120, 54744
        )
        Z2_2.b(
            "", androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), textPadding
            ), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 2, null, composerInstance, 54, 24576, 114684
        )
        // The three startReusableNode calls (column, image box, text box) are matched by three
        // endNode calls: the one after the badge, this one for the text box, and the next one for
        // the column.
        composerInstance.endNode()
        composerInstance.endNode()
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        // The update receives the untouched changedMask rather than the merged mask, together with
        // the same three arguments.
        endRestartGroup.d = ItemCardUpdate(modifier, item, onClick, changedMask, 1)
    }
}

fun PillButton(
    modifier: m_2?,
    title: String,
    textStyle: R0.L_2?,
    color: Long,
    shape: H.d_2?,
    colors: b2_2?,
    onClick: (() -> Unit)?,
    composerInstance: Composer,
    changedMask: Int,
    defaultsMask: Int
) {
    composerInstance.U(2114881)
    // The modifier slot is forced to 6, which sets both its bits, so modifier is never compared.
    // Only title is compared here (32/16).
    val baseMask = changedMask or 6 or (if (composerInstance.changed(title)) 32 else 16)
    // 0x12480 is 128 + 1024 + 8192 + 65536, the "unchanged" bit of slots 2 through 5. This marks
    // textStyle, color, shape and colors as unchanged without comparing them.
    val maskWithDefaults = 0x12480 or baseMask
    // Bit 0x40 of defaultsMask belongs to onClick, the seventh parameter. When it is set, onClick
    // is not compared and its slot is filled in directly.
    val onClickDefaulted = defaultsMask and 0x40
    val mask: Int
    var onClickValue: (() -> Unit)?
    if (onClickDefaulted != 0) {
        // 0x192480 adds both onClick bits (1048576 and 524288) to the 0x12480 set, so a defaulted
        // onClick counts as unchanged for the skip test.
        mask = baseMask or 0x192480
        onClickValue = onClick
    } else {
        onClickValue = onClick
        mask = maskWithDefaults or (if (composerInstance.changedInstance(onClick)) 1048576 else 524288)
    }
    var colorValue = color
    val textStyleValue: R0.L_2?
    val shapeValue: H.d_2?
    val colorsValue: b2_2?
    val modifierValue: m_2?
    if ((0x92493 and mask) == 599186 && composerInstance.skipping) {
        composerInstance.skipToGroupEnd()
        textStyleValue = textStyle
        shapeValue = shape
        colorsValue = colors
        modifierValue = modifier
    } else {
        composerInstance.P()
        val effectiveMask: Int
        // When bit 0 of changedMask is set and w() returns false, the values that were passed in
        // are kept as they are and no theme values are read.
        if ((changedMask and 1) != 0 && !composerInstance.w()) {
            composerInstance.skipToGroupEnd()
            modifierValue = modifier
            textStyleValue = textStyle
            colorsValue = colors
            // Clearing 0x7ff80 (bits 7 through 18) removes the slot bits of textStyle, color,
            // shape and colors. The onClick slot in bits 19–21 is kept for the test at 278.
            effectiveMask = mask and 0x7ff80.inv()
            shapeValue = shape
        } else {
            // Theme defaults: title style, content color, fully rounded shape, primary button colors
            modifierValue = Modifier
            composerInstance.startReplaceGroup(-1834013790)
            val typography = composerInstance.consume(ThemeTypographyLocal) as AppTypography
            composerInstance.endReplaceGroup()
            textStyleValue = typography.title
            composerInstance.startReplaceGroup(1693237891)
            val colorsLocal = ThemeColorsLocal
            val themeColors = composerInstance.consume(colorsLocal) as ThemeColors
            composerInstance.endReplaceGroup()
            colorValue = themeColors.content
            H.e_2.a
            // One 50f corner object is shared by all four corners of the default shape.
            val halfCorner = H.c_2(50f)
            shapeValue = H.d_2(halfCorner, halfCorner, halfCorner, halfCorner)
            val defaultColors = S.h0_2.a(composerInstance)
            composerInstance.startReplaceGroup(1693237891)
            val containerColors = composerInstance.consume(colorsLocal) as ThemeColors
            composerInstance.endReplaceGroup()
            val containerColor = containerColors.primary
            composerInstance.startReplaceGroup(1693237891)
            val contentColors = composerInstance.consume(colorsLocal) as ThemeColors
            composerInstance.endReplaceGroup()
            colorsValue = b2_2.a(defaultColors, containerColor, contentColors.primary)
            // In this branch a defaulted onClick becomes null. Otherwise the passed lambda is
            // kept.
            onClickValue = if (onClickDefaulted != 0) null else onClickValue
            effectiveMask = mask and 0x7ff80.inv()
        }
        composerInstance.q()
        composerInstance.startReplaceGroup(-350548303)
        // The test passes only when bits 19–21 hold exactly 0x100000, the "changed" bit on its
        // own. A defaulted onClick carries 0x180000, so it fails and the cached wrapper from the
        // first pass stays in place.
        val clickChanged = (effectiveMask and 0x380000) == 1048576
        var clickAction = composerInstance.rememberedValue()
        if (clickChanged || clickAction === Composer.Empty) {
            // The wrapper holds onClickValue, which may be null, and is cast to () -> Unit for
            // N_2.b.
            clickAction = S.V0_2(10, onClickValue)
            composerInstance.updateRememberedValue(clickAction)
        }
        val onButtonClick = clickAction as () -> Unit
        composerInstance.endReplaceGroup()
        // The button content is a PillButtonContent built from title, the resolved colour and the
        // resolved text style, wrapped by d0.i.d under a fixed key. The resolved shape and colours
        // are passed to N_2.b alongside it.
        N_2.b(
            false, onButtonClick,
            d0.i.d(131198894, PillButtonContent(title, colorValue, textStyleValue), composerInstance),
            modifierValue, false, shapeValue, colorsValue, null, null, composerInstance, 805309830, 0, 3184
        )
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        // The update stores the resolved values rather than the caller's arguments, so after the
        // default branch it holds the theme style, colour, shape and colours. It also keeps the
        // original changedMask and defaultsMask.
        endRestartGroup.d = PillButtonUpdate(
            modifierValue, title, textStyleValue, colorValue, shapeValue, colorsValue, onClickValue, changedMask,
            defaultsMask
        )
    }
}

fun ActionFeed(
    modifier: Modifier,
    list: List<*>,
    scrollRequested: Boolean,
    onNeedScroll: (Boolean) -> Unit,
    onActionReceive: (Any?) -> Unit,
    composerInstance: Composer,
    changedMask: Int
) {
    composerInstance.U(-342620770)
    // Five slots are filled: modifier (4/2), list (32/16), scrollRequested checked through h()
    // (256/128), onNeedScroll (2048/1024) and onActionReceive (16384/8192).
    val mask = changedMask or (if (composerInstance.changed(modifier)) 4 else 2) or
        (if (composerInstance.changedInstance(list)) 32 else 16) or (if (composerInstance.h(scrollRequested)) 256 else 128) or
        (if (composerInstance.changedInstance(onNeedScroll)) 2048 else 1024) or
        (if (composerInstance.changedInstance(onActionReceive)) 16384 else 8192)
    // 0x2493 is bit 0 plus the "unchanged" bit of each of the five slots, and 9362 (0x2492)
    // requires all of them except bit 0. Any single changed argument therefore makes the feed run
    // its body.
    if ((mask and 0x2493) == 9362 && composerInstance.skipping) {
        composerInstance.skipToGroupEnd()
    } else {
        // This one lazyState is used by the scroll effect and passed to the list, so both act on
        // the same list position.
        val lazyState = B.L_2.a(0, composerInstance, 0, 3)
        composerInstance.startReplaceGroup(939297166)
        // The effect is rebuilt when scrollRequested changed (0x380 == 256), when onNeedScroll
        // changed (0x1c00 == 2048), or when changed(lazyState) reports a new state object.
        val effectChanged = ((mask and 0x380) == 256) or ((mask and 0x1c00) == 2048) or composerInstance.changed(lazyState)
        var effect = composerInstance.rememberedValue()
        val empty = Composer.Empty
        if (effectChanged || effect === empty) {
            effect = ScrollEffect(scrollRequested, onNeedScroll, lazyState, null)
            composerInstance.updateRememberedValue(effect)
        }
        val scrollEffect = effect as suspend CoroutineScope.() -> Unit
        composerInstance.endReplaceGroup()
        // Re-runs whenever a scroll is requested
        V.b_2.f(scrollEffect, composerInstance, scrollRequested)
        composerInstance.startReplaceGroup(939303229)
        // list is compared a second time here with changedInstance, and onActionReceive is tested
        // through its slot (0xe000 == 16384). Either one rebuilds the LazyListBuilder content.
        val contentChanged = composerInstance.changedInstance(list) or ((mask and 0xe000) == 16384)
        var content = composerInstance.rememberedValue()
        if (contentChanged || content === empty) {
            content = LazyListBuilder(list, onActionReceive, 2)
            composerInstance.updateRememberedValue(content)
        }
        val listContent = content as Function1<*, *>
        composerInstance.endReplaceGroup()
        // mask and 0xe passes on only the modifier slot's bits. The list content and lazyState are
        // passed as arguments without any slot information.
        o7.d_2.d(
            modifier, lazyState, null, null, null, null, false, null, listContent, composerInstance, mask and 0xe, 508
        )
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = ActionFeedUpdate(
            modifier, list, scrollRequested, onNeedScroll, onActionReceive, changedMask, 1
        )
    }
}

// Clickable row: image on the left, title and subtitle on the right.
fun DetailRow(
    modifier: Modifier, item: SearchResultItem, onClick: (SearchResultItem) -> Unit, composerInstance: Composer, changedMask: Int
) {
    composerInstance.U(-1951299982)
    var mask: Int
    // Unlike ItemCard, each parameter is compared only when the caller left its slot empty. With
    // changedMask 0 all three are compared, while a caller that sets bits 1–2 for modifier skips
    // the changed(modifier) call.
    if ((changedMask and 6) == 0) {
        mask = (if (composerInstance.changed(modifier)) 4 else 2) or changedMask
    } else {
        mask = changedMask
    }
    if ((changedMask and 0x30) == 0) {
        mask = mask or (if (composerInstance.changed(item)) 32 else 16)
    }
    if ((changedMask and 0x180) == 0) {
        mask = mask or (if (composerInstance.changedInstance(onClick)) 256 else 128)
    }
    // This is the same skip rule as ItemCard: bit 0 clear, and 2, 16 and 128 all set.
    if ((mask and 0x93) == 146 && composerInstance.skipping) {
        composerInstance.skipToGroupEnd()
    } else {
        // Here the clip goes straight onto the caller's modifier. The full-width call is applied
        // afterwards, outside the click handling, at 398.
        val clipped = v5.f.o(modifier, H.e_2.a(6f))
        composerInstance.startReplaceGroup(1801440161)
        val rememberedSource = composerInstance.rememberedValue()
        val empty = Composer.Empty
        val interactionSource = (if (rememberedSource === empty) {
            com.google.android.gms.measurement.internal.a_2.p(composerInstance)
        } else {
            rememberedSource
        }) as x.j_2
        composerInstance.endReplaceGroup()
        composerInstance.startReplaceGroup(1693237891)
        val colorsLocal = ThemeColorsLocal
        val colors = composerInstance.consume(colorsLocal) as ThemeColors
        composerInstance.endReplaceGroup()
        val ripple = R1_2.a(0.0f, 3, colors.ripple)
        composerInstance.startReplaceGroup(1801436240)
        // As in ItemCard, the cached click wrapper is rebuilt only when item (0x70 == 32) or
        // onClick (0x380 == 256) changed.
        val clickChanged = ((mask and 0x70) == 32) or ((mask and 0x380) == 256)
        var clickAction = composerInstance.rememberedValue()
        if (clickChanged || clickAction === empty) {
            clickAction = DetailRowAction(16, onClick, item)
            composerInstance.updateRememberedValue(clickAction)
        }
        val onRowClick = clickAction as () -> Unit
        composerInstance.endReplaceGroup()
        // Modifier order is clip, then click handling with ripple, then the width call. Changing
        // this order changes which area reacts to touches and shows the ripple.
        val rowModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.a_2.d(clipped, interactionSource, ripple, false, null, onRowClick, 28), 1.0f
        )
        val boxAlignment = Alignment.TopStart
        val outerBoxPolicy = z.n_2.d(boxAlignment, false)
        val outerBoxHash = composerInstance.compoundKeyHash
        val outerBoxLocals = composerInstance.currentCompositionLocalMap
        // Five nodes are opened in this order: outer box, row, image box, outer column, inner
        // column. Five endNode calls close them, the first right after the image and the last four
        // at the end.
        val outerBoxModifier = composerInstance.materialize(rowModifier)
        val nodeFactory = G0.i.b
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        val setMeasurePolicy = G0.i.f
        V.b_2.w(setMeasurePolicy, composerInstance, outerBoxPolicy)
        val setLocals = G0.i.e
        V.b_2.w(setLocals, composerInstance, outerBoxLocals)
        val setHash = G0.i.g
        if (composerInstance.inserting || composerInstance.rememberedValue() != outerBoxHash) {
            composerInstance.updateRememberedValue(outerBoxHash)
            composerInstance.apply(outerBoxHash, setHash)
        }
        val setModifier = G0.i.d
        V.b_2.w(setModifier, composerInstance, outerBoxModifier)
        val modifierCompanion = Modifier
        val rowContentModifier = androidx.compose.foundation.layout.a_2.f(modifierCompanion)
        // The row policy is built from z.i.a and h0.c_2.z. Its modifier is a_2.f applied to the
        // bare Modifier, not to the caller's modifier.
        val rowPolicy = g0_2.a(z.i.a, h0.c_2.z, composerInstance, 0)
        val rowHash = composerInstance.compoundKeyHash
        val rowLocals = composerInstance.currentCompositionLocalMap
        val rowNodeModifier = composerInstance.materialize(rowContentModifier)
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(setMeasurePolicy, composerInstance, rowPolicy)
        V.b_2.w(setLocals, composerInstance, rowLocals)
        if (composerInstance.inserting || composerInstance.rememberedValue() != rowHash) {
            composerInstance.updateRememberedValue(rowHash)
            composerInstance.apply(rowHash, setHash)
        }
        V.b_2.w(setModifier, composerInstance, rowNodeModifier)
        val imageBoxPolicy = z.n_2.d(boxAlignment, false)
        val imageBoxHash = composerInstance.compoundKeyHash
        val imageBoxLocals = composerInstance.currentCompositionLocalMap
        val imageBoxModifier = composerInstance.materialize(modifierCompanion)
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(setMeasurePolicy, composerInstance, imageBoxPolicy)
        V.b_2.w(setLocals, composerInstance, imageBoxLocals)
        if (composerInstance.inserting || composerInstance.rememberedValue() != imageBoxHash) {
            composerInstance.updateRememberedValue(imageBoxHash)
            composerInstance.apply(imageBoxHash, setHash)
        }
        V.b_2.w(setModifier, composerInstance, imageBoxModifier)
        val contentScale = E0.k_2.t
        // The image modifier chains c_2.k with 96f, c_2.c with 120f and a_2.c with 0.6666667f.
        // contentScale E0.k_2.t goes in as the fifth argument, which is why the flag value differs
        // from the ItemCard call.
        Q5.b_2.b(
            androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(modifierCompanion, 96f), 120f
                ), 0.6666667f
            ), item.image, null, null, contentScale, null, 0, 0, composerInstance, 24582, 236
        )
        // This closes only the image box, so the two text columns that follow are siblings of the
        // image inside the row.
        composerInstance.endNode()
        val textColumnFill = androidx.compose.foundation.layout.c_2.b
        val textArrangement = z.i.g
        val textAlignment = h0.c_2.C
        // The outer column takes its modifier from the c_2.b field itself rather than from a call
        // on a modifier, and its policy uses z.i.g with h0.c_2.C.
        val outerColumnPolicy = r_2.a(textArrangement, textAlignment, composerInstance, 6)
        val outerColumnHash = composerInstance.compoundKeyHash
        val outerColumnLocals = composerInstance.currentCompositionLocalMap
        val outerColumnModifier = composerInstance.materialize(textColumnFill)
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(setMeasurePolicy, composerInstance, outerColumnPolicy)
        V.b_2.w(setLocals, composerInstance, outerColumnLocals)
        if (composerInstance.inserting || composerInstance.rememberedValue() != outerColumnHash) {
            composerInstance.updateRememberedValue(outerColumnHash)
            composerInstance.apply(outerColumnHash, setHash)
        }
        V.b_2.w(setModifier, composerInstance, outerColumnModifier)
        // The inner column uses z.i.c with the same horizontal alignment as the outer one and
        // holds the title and subtitle.
        val innerColumnPolicy = r_2.a(z.i.c, textAlignment, composerInstance, 0)
        val innerColumnHash = composerInstance.compoundKeyHash
        val innerColumnLocals = composerInstance.currentCompositionLocalMap
        val innerColumnModifier = composerInstance.materialize(modifierCompanion)
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(setMeasurePolicy, composerInstance, innerColumnPolicy)
        V.b_2.w(setLocals, composerInstance, innerColumnLocals)
        if (composerInstance.inserting || composerInstance.rememberedValue() != innerColumnHash) {
            composerInstance.updateRememberedValue(innerColumnHash)
            composerInstance.apply(innerColumnHash, setHash)
        }
        V.b_2.w(setModifier, composerInstance, innerColumnModifier)
        val fillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
        val textPadding = 8f
        val titleModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, textPadding)
        composerInstance.startReplaceGroup(1693237891)
        val titleColors = composerInstance.consume(colorsLocal) as ThemeColors
        composerInstance.endReplaceGroup()
        val titleColor = titleColors.content
        val fontWeight = t_2.w
        // The title uses the content colour and font weight t_2.w but no explicit text style,
        // unlike the card title, which uses typography.title.
        Z2_2.b(
            item.title, titleModifier, titleColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null,
            composerInstance, 196656, 3120, 120792
        )
        val subtitleSize = Q5.b_2.F(14)
        composerInstance.startReplaceGroup(1693237891)
        val subtitleColors = composerInstance.consume(colorsLocal) as ThemeColors
        composerInstance.endReplaceGroup()
        // The subtitle colour is the theme content colour passed through o0.q_2.b with 0.8f, and
        // its size comes from Q5.b_2.F(14).
        val subtitleColor = o0.q_2.b(0.8f, subtitleColors.content)
        // Only the first padding value, textPadding, is given. The trailing 14 is a flag, not a
        // size.
        val subtitleModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, textPadding, 0.0f, 0.0f, 0.0f, 14)
        val subtitleAlign = c1.k_2(5)
        Z2_2.b(
            item.subtitle, subtitleModifier, subtitleColor, subtitleSize, null, null, 0L, subtitleAlign, 0L, 0, false,
            0, 0, null, composerInstance, 3120, 0, 130544
        )
        composerInstance.endNode()
        composerInstance.endNode()
        composerInstance.endNode()
        // This last endNode closes the outer box opened first, which finishes the five-node tree.
        composerInstance.endNode()
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = DetailRowUpdate(modifier, item, onClick, changedMask, 1)
    }
}

// Shows the popup only while the state holds an open position.
fun StatefulPanel(
    state: u.k_2,
    onPopupDismiss: () -> Unit,
    modifier: Modifier?,
    popupContent: x_2,
    composerInstance: Composer,
    changedMask: Int
) {
    composerInstance.U(645832757)
    var mask: Int
    if ((changedMask and 6) == 0) {
        mask = (if (composerInstance.changed(state)) 4 else 2) or changedMask
    } else {
        mask = changedMask
    }
    // Slot 2, the modifier, is forced to 0x180 (both bits), so it is never compared. popupContent,
    // in slot 3, uses 2048/1024.
    var fullMask = (if ((changedMask and 0x30) == 0) {
        mask or (if (composerInstance.changedInstance(onPopupDismiss)) 32 else 16)
    } else {
        mask
    }) or 0x180
    if ((changedMask and 0xc00) == 0) {
        fullMask = fullMask or (if (composerInstance.changedInstance(popupContent)) 2048 else 1024)
    }
    val modifierValue: Modifier?
    if (composerInstance.K(fullMask and 1, (fullMask and 0x493) != 1170)) {
        val modifierCompanion = Modifier
        val status = state.a.value as u.j_2
        // When the status held in state.a is not u.i, nothing is emitted. The function stores a
        // b0_2 update, which does not include the modifier, and returns before reaching the common
        // update at the end.
        if (status !is u.i) {
            val endRestartGroup = composerInstance.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = b0_2(state, onPopupDismiss, popupContent, changedMask)
                return
            }
            return
        }
        // The popup position is rebuilt only when changed(status) reports a new status. It is
        // derived from status.a through v5.f.T and wrapped in u.e_2.
        val statusChanged = composerInstance.changed(status)
        var popupPosition = composerInstance.rememberedValue()
        if (statusChanged || popupPosition === Composer.Empty) {
            popupPosition = u.e_2(v5.f.T(status.a))
            composerInstance.updateRememberedValue(popupPosition)
        }
        // fullMask and 0x1ff0 keeps bits 4–12, the slot bits of onPopupDismiss, the modifier and
        // popupContent, and passes them to u.l_2.c.
        u.l_2.c(popupPosition as u.e_2, onPopupDismiss, popupContent, composerInstance, fullMask and 0x1ff0)
        // Once the body has run, the value carried into the update is the Modifier companion,
        // whatever modifier argument was passed.
        modifierValue = modifierCompanion
    } else {
        composerInstance.skipToGroupEnd()
        modifierValue = modifier
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = d0.c_2(state, onPopupDismiss, modifierValue, popupContent, changedMask, 1)
    }
}

// Box around the content that opens the popup on a gesture when enabled.
fun StatefulPanelHost(
    state: u.k_2,
    onPopupDismiss: () -> Unit,
    popupContent: x_2,
    modifier: m_2?,
    enabled: Boolean,
    onPopupRequest: () -> Unit,
    content: d0.d_2,
    composerInstance: Composer,
    changedMask: Int
) {
    composerInstance.U(1969259374)
    var mask: Int
    if ((changedMask and 6) == 0) {
        mask = (if (composerInstance.changed(state)) 4 else 2) or changedMask
    } else {
        mask = changedMask
    }
    if ((changedMask and 0x30) == 0) {
        mask = mask or (if (composerInstance.changedInstance(onPopupDismiss)) 32 else 16)
    }
    // modifier is not checked. 0xc00 fills its slot, and the body always uses Modifier in its place.
    var fullMask = (if ((changedMask and 0x180) == 0) {
        mask or (if (composerInstance.changedInstance(popupContent)) 256 else 128)
    } else {
        mask
    }) or 0xc00
    if ((changedMask and 0x6000) == 0) {
        fullMask = fullMask or (if (composerInstance.h(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changedMask) == 0) {
        fullMask = fullMask or (if (composerInstance.changedInstance(onPopupRequest)) 131072 else 65536)
    }
    if ((0x180000 and changedMask) == 0) {
        fullMask = fullMask or (if (composerInstance.changedInstance(content)) 1048576 else 524288)
    }
    val modifierValue: m_2?
    if (composerInstance.K(fullMask and 1, (0x92493 and fullMask) != 599186)) {
        val modifierCompanion = Modifier
        modifierValue = modifierCompanion
        val boxModifier: Modifier
        if (enabled) {
            composerInstance.startReplaceGroup(1021907653)
            // The gesture handler is rebuilt when state changed ((fullMask and 0xe) == 4) or
            // onPopupRequest changed ((0x70000 and fullMask) == 131072). The handler captures
            // both.
            val gestureChanged = ((fullMask and 0xe) == 4) or ((0x70000 and fullMask) == 131072)
            var gestureHandler = composerInstance.rememberedValue()
            if (gestureChanged || gestureHandler === Composer.Empty) {
                gestureHandler = P(15, onPopupRequest, state)
                composerInstance.updateRememberedValue(gestureHandler)
            }
            val onGesture = gestureHandler as Function1<*, *>
            // The handler reaches the modifier through M.x_2 and is combined with u.d_2.a by
            // D_2.b. The box gets this modifier only while enabled is true.
            boxModifier = D_2.b(u.d_2.a, M.x_2(onGesture, 1))
            composerInstance.endReplaceGroup()
        } else {
            // The disabled path opens and closes an empty group under a different key, so the
            // enabled and disabled branches keep separate group keys.
            composerInstance.startReplaceGroup(1022064513)
            composerInstance.endReplaceGroup()
            boxModifier = modifierCompanion
        }
        val boxPolicy = z.n_2.d(Alignment.TopStart, true)
        val boxHash = composerInstance.compoundKeyHash
        val boxLocals = composerInstance.currentCompositionLocalMap
        val boxNodeModifier = composerInstance.materialize(boxModifier)
        val nodeFactory = G0.i.b
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(G0.i.f, composerInstance, boxPolicy)
        V.b_2.w(G0.i.e, composerInstance, boxLocals)
        val setHash = G0.i.g
        if (composerInstance.inserting || composerInstance.rememberedValue() != boxHash) {
            composerInstance.updateRememberedValue(boxHash)
            composerInstance.apply(boxHash, setHash)
        }
        V.b_2.w(G0.i.d, composerInstance, boxNodeModifier)
        // Shifting right by 18 moves content's slot (bits 19–21) down to bits 1–3. For example, a
        // changed content contributes 1048576, which is 1 shl 20; shr 18 gives 4, and and 0xe
        // keeps 4.
        content.g(composerInstance, (fullMask shr 18) and 0xe)
        // fullMask and 0x7e passes on the state and onPopupDismiss slots unchanged. popupContent's
        // slot (bits 7–9) is shifted left by 3 into bits 10–12, where StatefulPanel keeps
        // popupContent after its modifier slot. For example, 256 becomes 2048. Since those slots
        // are filled, StatefulPanel does not compare those three arguments again.
        StatefulPanel(
            state, onPopupDismiss, null, popupContent, composerInstance,
            ((fullMask shl 3) and 0x1c00) or (fullMask and 0x7e)
        )
        // content and then StatefulPanel are emitted as the two children of this single box before
        // it is closed.
        composerInstance.endNode()
    } else {
        composerInstance.skipToGroupEnd()
        modifierValue = modifier
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = B7.I_2(
            state, onPopupDismiss, popupContent, modifierValue, enabled, onPopupRequest, content, changedMask, 2
        )
    }
}

// Puts the same float bits into both 32-bit halves.
fun packFloat(value: Float): Long {
    // The mask on the low half is needed because toLong() sign-extends. For -1.0f the raw bits are
    // 0xBF800000, toLong() gives 0xFFFFFFFFBF800000, and the mask clears the upper ones so the
    // result is 0xBF800000BF800000. For 1.0f the result is 0x3F8000003F800000.
    return (value.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
}

fun ContentScreen(
    modifier: Modifier?,
    stateFlow: Z6.O<DetailsUiState>,
    detailsViewModel: DetailsViewModel,
    composerInstance: Composer,
    changedMask: Int
) {
    composerInstance.U(-1646420715)
    // The modifier slot is forced to 6. stateFlow is compared by instance (32/16) and
    // detailsViewModel with changed() (256/128).
    val mask = changedMask or 6 or (if (composerInstance.changedInstance(stateFlow)) 32 else 16) or
        (if (composerInstance.changed(detailsViewModel)) 256 else 128)
    val modifierValue: Modifier?
    if ((mask and 0x93) == 146 && composerInstance.skipping) {
        composerInstance.skipToGroupEnd()
        modifierValue = modifier
    } else {
        val modifierCompanion = Modifier
        modifierValue = modifierCompanion
        // (mask shr 3) and 0xe moves stateFlow's slot (bits 4–6) down to bits 1–3 for V.b_2.l. The
        // returned uiState is read through .value everywhere below.
        val uiState = V.b_2.l(stateFlow, composerInstance, (mask shr 3) and 0xe)
        val lazyState = B.L_2.a(0, composerInstance, 0, 3)
        composerInstance.startReplaceGroup(-954377260)
        var rememberedIndex = composerInstance.rememberedValue()
        val empty = Composer.Empty
        // The holder is created only when the slot is empty, with no change key, so it keeps the
        // lazyState from the first pass. The same lazyState is later handed to ClickableItemList,
        // so the index follows that list.
        if (rememberedIndex === empty) {
            rememberedIndex = V.b_2.o(LazyStateHolder(lazyState, 2))
            composerInstance.updateRememberedValue(rememberedIndex)
        }
        val firstIndexState = rememberedIndex as R0_2<*>
        composerInstance.endReplaceGroup()
        val firstIndex = (firstIndexState.value as Number).toInt()
        composerInstance.startReplaceGroup(-954374433)
        // firstIndex is passed to e(), and the flag is recomputed when that returns true or the
        // slot is empty. The flag reads the state again and tests >= 1. For example, index 0 gives
        // false and index 3 gives true.
        val indexChanged = composerInstance.e(firstIndex)
        var rememberedScrolled = composerInstance.rememberedValue()
        if (indexChanged || rememberedScrolled === empty) {
            rememberedScrolled = (firstIndexState.value as Number).toInt() >= 1
            composerInstance.updateRememberedValue(rememberedScrolled)
        }
        val scrolled = rememberedScrolled as Boolean
        composerInstance.endReplaceGroup()
        composerInstance.startReplaceGroup(-954371687)
        // The top bar takes a color once the list has scrolled past its first item
        val topBarColor: Long
        if (scrolled) {
            composerInstance.startReplaceGroup(1693237891)
            val colors = composerInstance.consume(ThemeColorsLocal) as ThemeColors
            composerInstance.endReplaceGroup()
            topBarColor = colors.primary
        } else {
            // Until the list scrolls, the colour is the constant o0.q_2.k instead of the theme
            // primary.
            topBarColor = o0.q_2.k
        }
        composerInstance.endReplaceGroup()
        // screenFill is used both as the box's modifier and as the argument to ThemeAccessor in
        // the first status branch.
        val screenFill = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = z.n_2.d(Alignment.TopStart, false)
        val boxHash = composerInstance.compoundKeyHash
        val boxLocals = composerInstance.currentCompositionLocalMap
        val boxModifier = composerInstance.materialize(screenFill)
        val nodeFactory = G0.i.b
        composerInstance.startReusableNode()
        if (composerInstance.inserting) {
            composerInstance.createNode(nodeFactory)
        } else {
            composerInstance.useNode()
        }
        V.b_2.w(G0.i.f, composerInstance, boxPolicy)
        V.b_2.w(G0.i.e, composerInstance, boxLocals)
        val setHash = G0.i.g
        if (composerInstance.inserting || composerInstance.rememberedValue() != boxHash) {
            composerInstance.updateRememberedValue(boxHash)
            composerInstance.apply(boxHash, setHash)
        }
        V.b_2.w(G0.i.d, composerInstance, boxModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The status ordinal selects the child. 0 and 1 go to ThemeAccessor, 2 goes to the retry
        // view wired to onRetryClicked, and 3 goes to ClickableItemList with the items. Any other
        // ordinal closes an empty group and throws NoWhenBranchMatchedException, so a new status
        // value needs its own branch here.
        val ordinal = (uiState.value as DetailsUiState).status.ordinal
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    composerInstance.startReplaceGroup(628329859)
                    composerInstance.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composerInstance.startReplaceGroup(-1996415022)
                val items = (uiState.value as DetailsUiState).items
                composerInstance.startReplaceGroup(628340577)
                // The item-click dispatcher is rebuilt only when detailsViewModel is reported
                // changed (0x380 == 256).
                val itemClickChanged = (mask and 0x380) == 256
                var rememberedItemClick = composerInstance.rememberedValue()
                if (itemClickChanged || rememberedItemClick === empty) {
                    rememberedItemClick = ContinuationDispatcher(detailsViewModel, 16)
                    composerInstance.updateRememberedValue(rememberedItemClick)
                }
                val onItemClick = rememberedItemClick as Function1<*, *>
                composerInstance.endReplaceGroup()
                ClickableItemList(null, items, lazyState, onItemClick, composerInstance, 0)
                composerInstance.endReplaceGroup()
            } else {
                composerInstance.startReplaceGroup(-1996164294)
                composerInstance.startReplaceGroup(628345675)
                val retryChanged = (mask and 0x380) == 256
                var rememberedRetry = composerInstance.rememberedValue()
                if (retryChanged || rememberedRetry === empty) {
                    // The bound reference is cached per view model. A new detailsViewModel
                    // replaces the cached reference on the next pass through this branch.
                    val retryReference = detailsViewModel::onRetryClicked
                    composerInstance.updateRememberedValue(retryReference)
                    rememberedRetry = retryReference
                }
                val onRetry = rememberedRetry as KFunction0<Unit>
                composerInstance.endReplaceGroup()
                t5.b_2.b(null, onRetry, composerInstance, 0)
                composerInstance.endReplaceGroup()
            }
        } else {
            composerInstance.startReplaceGroup(-1996544106)
            ThemeAccessor(screenFill, composerInstance, 6)
            composerInstance.endReplaceGroup()
        }
        // hasContent is computed from items whatever the status is, so the helpers see false for
        // any state whose list is empty.
        val hasContent = !(uiState.value as DetailsUiState).items.isEmpty()
        composerInstance.startReplaceGroup(628352170)
        // This one viewModelMask test drives the back, share and FAB references, so all three are
        // replaced together when the view model changes.
        val viewModelMask = mask and 0x380
        val backChanged = viewModelMask == 256
        var rememberedBack = composerInstance.rememberedValue()
        if (backChanged || rememberedBack === empty) {
            val backReference = detailsViewModel::onBackPressed
            composerInstance.updateRememberedValue(backReference)
            rememberedBack = backReference
        }
        val onBack = rememberedBack as KFunction0<Unit>
        composerInstance.endReplaceGroup()
        composerInstance.startReplaceGroup(628353803)
        val shareChanged = viewModelMask == 256
        var rememberedShare = composerInstance.rememberedValue()
        if (shareChanged || rememberedShare === empty) {
            val shareReference = detailsViewModel::onSharePressed
            composerInstance.updateRememberedValue(shareReference)
            rememberedShare = shareReference
        }
        val onShare = rememberedShare as KFunction0<Unit>
        composerInstance.endReplaceGroup()
        // ScreenHelpers is emitted inside the same box after the status content and receives the
        // scroll-dependent colour along with the back and share references.
        ScreenHelpers(null, topBarColor, hasContent, onBack, onShare, composerInstance, 0)
        composerInstance.startReplaceGroup(628355775)
        // The outer group is opened before the showFab test and closed after it, so its key stays
        // in place whether or not the FAB is drawn.
        if ((uiState.value as DetailsUiState).showFab) {
            composerInstance.startReplaceGroup(628358153)
            val fabChanged = viewModelMask == 256
            var rememberedFab = composerInstance.rememberedValue()
            if (fabChanged || rememberedFab === empty) {
                val fabReference = detailsViewModel::onFabClicked
                composerInstance.updateRememberedValue(fabReference)
                rememberedFab = fabReference
            }
            val onFab = rememberedFab as KFunction0<Unit>
            composerInstance.endReplaceGroup()
            composerInstance.startReplaceGroup(1693237891)
            val colorsLocal = ThemeColorsLocal
            val containerColors = composerInstance.consume(colorsLocal) as ThemeColors
            composerInstance.endReplaceGroup()
            val fabContainerColor = containerColors.accent
            composerInstance.startReplaceGroup(1693237891)
            val contentColors = composerInstance.consume(colorsLocal) as ThemeColors
            composerInstance.endReplaceGroup()
            val fabContentColor = contentColors.primary
            // The FAB is placed in the box scope with alignment h0.c_2.y and then passed through
            // a_2.i with 16f. Its container colour is accent and its content colour is primary.
            val fabModifier = androidx.compose.foundation.layout.a_2.i(
                boxScope.a(modifierCompanion, h0.c_2.y), 16f
            )
            Q1_2.d(
                onFab, fabModifier, null, fabContainerColor, fabContentColor, null, DetailsComposables.fabContent,
                composerInstance, 12582912, 100
            )
        }
        composerInstance.endReplaceGroup()
        // This is the only endNode in ContentScreen and matches the single box opened above.
        composerInstance.endNode()
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        // modifierValue here is the Modifier companion after the body has run, or the caller's
        // modifier when the body was skipped.
        endRestartGroup.d = ContentScreenUpdate(modifierValue, stateFlow, detailsViewModel, changedMask, 20)
    }
}

// Expands and fades the content in, shrinks and fades it out.
fun AnimatedPanel(visible: Boolean, content: d0.d_2, composerInstance: Composer, changedMask: Int) {
    composerInstance.U(-213956131)
    // Only visible is compared, through h() (4/2). content's slot is never filled here.
    val mask = (if (composerInstance.h(visible)) 4 else 2) or changedMask
    // 0x13 covers bits 0, 1 and 4, and 18 is 2 + 16. Bit 4, content's "unchanged" bit, can come
    // only from changedMask. For example, with changedMask 0 and visible unchanged, mask is 2, 2
    // != 18, and the body runs.
    if ((mask and 0x13) == 18 && composerInstance.skipping) {
        composerInstance.skipToGroupEnd()
    } else {
        composerInstance.startReplaceGroup(-557263068)
        var rememberedEnter = composerInstance.rememberedValue()
        val empty = Composer.Empty
        // The enter transition is built once, with no change key. It combines the expand from
        // r.t_2.c with a fade built from B_2 with 0.3f, and all four specs in this function come
        // from the same s.c_2.s(300, 6, null) call.
        if (rememberedEnter === empty) {
            val expand = r.t_2.c(s.c_2.s(300, 6, null), 12)
            val fadeSpec = s.c_2.s(300, 6, null)
            rememberedEnter = expand.a(z_2(r.L_2(B_2(0.3f, fadeSpec), null, null, 62)))
            composerInstance.updateRememberedValue(rememberedEnter)
        }
        val enter = rememberedEnter as z_2
        composerInstance.endReplaceGroup()
        composerInstance.startReplaceGroup(-557251097)
        var rememberedExit = composerInstance.rememberedValue()
        if (rememberedExit === empty) {
            // The exit transition is likewise built once: r.t_2.h combined with r.t_2.e, using the
            // same spec arguments as the enter transition.
            rememberedExit = r.t_2.h(s.c_2.s(300, 6, null), 12).a(r.t_2.e(s.c_2.s(300, 6, null), 2))
            composerInstance.updateRememberedValue(rememberedExit)
        }
        val exit = rememberedExit as A_2
        composerInstance.endReplaceGroup()
        // (mask and 0xe) or 0x30d80 passes visible's slot bits along with fixed bits for the
        // remaining arguments. The content is an AnimatedPanelContent wrapped by d0.i.d under a
        // fixed key.
        androidx.compose.animation.a_2.b(
            visible, null, enter, exit, null,
            d0.i.d(-899178315, AnimatedPanelContent(content, 7), composerInstance),
            composerInstance, (mask and 0xe) or 0x30d80, 18
        )
    }

    val endRestartGroup = composerInstance.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = AnimatedPanelUpdate(visible, content, changedMask)
    }
}

fun checkScrollableConstraints(constraints: Long, orientation: l0_2) {
    // Only Vertical reads d1.a_2.g. Every other orientation falls to the else branch, which reads
    // d1.a_2.h, and either value is compared against Int.MAX_VALUE.
    if (orientation == l0_2.Vertical) {
        if (d1.a_2.g(constraints) == Int.MAX_VALUE) {
            y.a_2.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            return
        }
    } else if (d1.a_2.h(constraints) == Int.MAX_VALUE) {
        y.a_2.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        return
    }
}

// Size along the orientation, read from the packed size (low half vertical, high half horizontal).
fun mainAxisSize(measuredItem: C.q_2, orientation: l0_2): Int {
    // The mask keeps the low 32 bits for Vertical, and shr 32 takes the high half for any other
    // orientation. For example, t = 0x00000064000000C8 gives 200 for vertical and 100 for
    // horizontal.
    return (if (orientation == l0_2.Vertical) measuredItem.t and 0xffffffffL else measuredItem.t shr 32).toInt()
}
