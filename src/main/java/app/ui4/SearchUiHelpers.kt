/*
 * Provides Compose pieces for a search screen, along with helpers for fling absorption, pager
 * offsets and reading length-prefixed parcel fields. ResultList, SearchBar, ItemList and
 * ExpandableText take a Composer and an int of caller flags. Each one compares its arguments with
 * the previous composition to decide whether to skip, and registers a restart lambda so it can
 * recompose alone. Most of them also cache lambdas and state in remember groups. The parcel
 * readers share one cursor rule: readObjectHeader checks a header and returns the object's end,
 * field readers take their size from readChunkSize, and validateEndPosition checks where the
 * cursor finally stands.
 */
package app.ui4

import A0.H_2
import A0.o_2
import A0.u_2
import C.B_2
import C.D_2
import S.Z2_2
import V.R0_2
import V.b0_2
import V.n0_2
import V0.t_2
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.widget.EdgeEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import com.google.android.gms.common.internal.r_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import h0.m_2
import itemlambdas.ExpandableTextRestart
import itemlambdas.ItemListContent
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import liststate.ListStateLambda
import app.ui4.h
import o0.q_2
import restartscopes.ItemListRestart
import resultitems.ResultItemsContent
import resultlist.LoadMoreEffect
import resultlist.NeedScrollEffect
import resultlist.ResultListRestart
import resultlist.SearchBarRestart
import searchbar.SearchBarSingletons
import searchfield.SearchFieldLambda
import statetoggles.ToggleStateLambda
import t.G_2
import textlayout.TextLayoutLambda
import theme.AppColors
import app.theme2.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import v.l0_2

object SearchUiHelpers {

    /**
     * Shows list in a lazy layout bound to the list state from D_2.a. It runs one effect for
     * needScroll and one for loading more, and rebuilds its item content only when list, isEnabled
     * or onActionReceive change. n carries the caller's bits, and the function ORs in a 3-bit slot
     * per parameter in which the higher bit means changed.
     */
    @JvmStatic
    fun ResultList(
        modifier: Modifier,
        list: List<*>,
        isEnabled: Boolean,
        showLoadMore: Boolean,
        needScroll: Boolean,
        onLoadMore: () -> Unit,
        onNeedScroll: (Any?) -> Unit,
        onActionReceive: (Any?) -> Unit,
        composer: Composer,
        n: Int
    ) {
        composer.U(-884245836)
        // Slots start at bit 4: list 16/32, isEnabled 128/256, showLoadMore 1024/2048, needScroll
        // 8192/16384, onLoadMore 65536/131072, onNeedScroll 524288/1048576 and onActionReceive
        // 4194304/8388608, with the first value meaning unchanged. OR-ing 6 sets bits 1 and 2 for
        // the modifier slot.
        val changedFlags = n or 6 or (if (composer.changedInstance(list)) 32 else 16) or (if (composer.h(isEnabled)) 256 else 128) or
            (if (composer.h(showLoadMore)) 2048 else 1024) or (if (composer.h(needScroll)) 16384 else 8192) or
            (if (composer.changedInstance(onLoadMore)) 131072 else 65536) or (if (composer.changedInstance(onNeedScroll)) 1048576 else 524288) or
            (if (composer.changedInstance(onActionReceive)) 8388608 else 4194304)
        val restartModifier: Modifier
        // Skip when no argument changed since the last composition
        if (changedFlags and 0x492493 == 4793490 && composer.skipping) {
            // The mask 0x492493 keeps bit 0 and the low bit of every slot. It equals 4793490
            // (0x492492) only when bit 0 is clear and every slot holds its unchanged value, so a
            // single changed argument forces a full run.
            composer.skipToGroupEnd()
            // On a skip the restart lambda keeps the caller's modifier.
            restartModifier = modifier
        } else {
            val defaultModifier = Modifier
            val listState: B_2 = D_2.a(composer)
            composer.startReplaceGroup(834335824)
            // This group has no keys, so the holder is built on first composition only; later
            // values of isEnabled or a new listState do not rebuild it.
            var derivedHolder = composer.rememberedValue()
            val empty: Any = Composer.Empty
            if (derivedHolder === empty) {
                derivedHolder = V.b_2.o(ListStateLambda(1, listState, isEnabled))
                composer.updateRememberedValue(derivedHolder)
            }
            val loadMoreState = derivedHolder as R0_2
            composer.endReplaceGroup()
            val needScrollKey: Boolean = needScroll
            composer.startReplaceGroup(834344062)
            // The effect object is rebuilt when needScroll changed (16384), onNeedScroll changed
            // (1048576) or the list state itself changed, so it captures current values.
            val scrollChanged = (changedFlags and 0xe000 == 16384) or (changedFlags and 0x380000 == 1048576) or
                composer.changed(listState)
            var scrollEffect = composer.rememberedValue()
            if (scrollChanged || scrollEffect === empty) {
                scrollEffect = NeedScrollEffect(needScroll, onNeedScroll, listState, null)
                composer.updateRememberedValue(scrollEffect)
            }
            val needScrollEffect = scrollEffect as NeedScrollEffect
            composer.endReplaceGroup()
            V.b_2.f(needScrollEffect, composer, needScrollKey)
            val loadMoreKey: Boolean = showLoadMore
            // The state's value is read here during composition and passed, together with
            // showLoadMore, into the load-more effect call.
            val loadMoreValue = loadMoreState.value
            composer.startReplaceGroup(834348695)
            // 131072 is onLoadMore's changed bit and 2048 is showLoadMore's. loadMoreState comes
            // from a keyless remember, so it never causes a rebuild here.
            val loadMoreChanged = (changedFlags and 0x70000 == 131072) or (changedFlags and 0x1c00 == 2048)
            var loadMoreHolder = composer.rememberedValue()
            if (loadMoreChanged || loadMoreHolder === empty) {
                loadMoreHolder = LoadMoreEffect(loadMoreState, showLoadMore, onLoadMore, null)
                composer.updateRememberedValue(loadMoreHolder)
            }
            val loadMoreEffect = loadMoreHolder as LoadMoreEffect
            composer.endReplaceGroup()
            V.b_2.g(loadMoreKey, loadMoreValue, loadMoreEffect, composer)
            val layoutSpec = C.a_2()
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
            composer.startReplaceGroup(834357698)
            // List identity is checked directly, together with the changed bits of onActionReceive
            // (8388608) and isEnabled (256), because the content object captures all three.
            val contentChanged = composer.changedInstance(list) or (changedFlags and 0x1c00000 == 8388608) or
                (changedFlags and 0x380 == 256)
            var contentHolder = composer.rememberedValue()
            if (contentChanged || contentHolder === empty) {
                contentHolder = ResultItemsContent(list, isEnabled, onActionReceive)
                composer.updateRememberedValue(contentHolder)
            }
            val content = contentHolder as ResultItemsContent
            composer.endReplaceGroup()
            y0.c_2.g(layoutSpec, fillModifier, listState, null, null, null, null, false, null, content, composer, 0)
            // After a full run the restart lambda gets Modifier rather than the caller's modifier.
            restartModifier = defaultModifier
        }
        // The restart lambda stores the original n and every argument, so a later rerun of
        // ResultList alone sees the same inputs.
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ResultListRestart(
                restartModifier, list, isEnabled, showLoadMore, needScroll, onLoadMore, onNeedScroll,
                onActionReceive, n
            )
        }
    }

    /**
     * Builds a text field from the field state returned by a.a_2.L. The placeholder and leading
     * icon come from fixed singletons, and the trailing icon is a lambda built from the field
     * state and onQueryChanged. No remember groups are used.
     */
    @JvmStatic
    fun SearchBar(
        modifier: Modifier,
        onQueryChanged: (String) -> Unit,
        composer: Composer,
        n: Int
    ) {
        composer.U(1085426695)
        // Only onQueryChanged is compared. The modifier's bits come from n alone, so skipping
        // needs the caller to set bit 1 and clear bit 0 (mask 0x13 against 18).
        val changedInstance2 = n or (if (composer.changedInstance(onQueryChanged)) 32 else 16)
        if (changedInstance2 and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fieldState: C3.c_2 = a.a_2.L(composer)
            val placeholder: d0.d_2 = SearchBarSingletons.placeholder
            val trailingIcon: d0.d_2 = d0.i.d(-511811724, SearchFieldLambda(fieldState, onQueryChanged, 2), composer)
            val leadingIcon: d0.d_2 = SearchBarSingletons.leadingIcon
            val stateCompanion: r_2 = C3.c_2.c
            a.a_2.f(
                modifier,
                fieldState,
                null,
                onQueryChanged,
                0L,
                null,
                placeholder,
                trailingIcon,
                leadingIcon,
                null,
                null,
                null,
                false,
                composer,
                0x6d80046 or (changedInstance2 shl 6 and 0x1c00)
            )
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = SearchBarRestart(modifier, onQueryChanged, n, 1)
        }
    }

    /**
     * Draws list in a lazy list tied to state, filling the available space over the theme's
     * background color. The item content object is remembered and rebuilt only when list or
     * onClick changes.
     */
    @JvmStatic
    fun ItemList(
        modifier: Modifier,
        list: com.google.common.collect.h,
        state: LazyListState,
        onClick: (Any?) -> Unit,
        composer: Composer,
        n: Int
    ) {
        composer.U(-1620831417)
        val changedFlags = n or 6 or (if (composer.changed(list)) 32 else 16) or (if (composer.changed(state)) 256 else 128) or
            (if (composer.changedInstance(onClick)) 2048 else 1024)
        val restartModifier: Modifier
        // 0x493 against 1170 (0x492) means a skip happens only when bit 0 is clear and list, state
        // and onClick carry their unchanged bits 16, 128 and 1024.
        if (changedFlags and 0x493 == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            restartModifier = modifier
        } else {
            composer.P()
            // With bit 0 of n set and composer.w() false, the caller's modifier is kept; otherwise
            // Modifier replaces it.
            if (n and 1 != 0 && !composer.w()) {
                composer.skipToGroupEnd()
                restartModifier = modifier
            } else {
                restartModifier = Modifier
            }
            composer.q()
            val filledModifier: Modifier = restartModifier.c(androidx.compose.foundation.layout.c_2.c)
            composer.startReplaceGroup(1693237891)
            val colors = composer.consume(LocalAppColors) as AppColors
            composer.endReplaceGroup()
            // The background color is read from LocalAppColors and applied after the filler
            // element, with a rectangle shape.
            val backgroundModifier: Modifier = filledModifier.background(colors.background, RectangleShape)
            composer.startReplaceGroup(-21043952)
            // 32 and 2048 are the changed bits of list and onClick. state is not a key because the
            // lazy list receives it directly.
            val contentChanged = (changedFlags and 0x70 == 32) or (changedFlags and 0x1c00 == 2048)
            var contentHolder = composer.rememberedValue()
            if (contentChanged || contentHolder === Composer.Empty) {
                contentHolder = ItemListContent(list, onClick, 5)
                composer.updateRememberedValue(contentHolder)
            }
            val content = contentHolder as ItemListContent
            composer.endReplaceGroup()
            // changedFlags shr 3 and 0x70 moves state's slot from bits 7 to 9 down to bits 4 to 6,
            // the slot of the second argument, where state is passed.
            o7.d_2.d(
                backgroundModifier, state, null, null, null, null, false, null, content, composer,
                changedFlags shr 3 and 0x70, 508
            )
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ItemListRestart(restartModifier, list, state, onClick, n, 7)
        }
    }

    /**
     * Shows text collapsed to five lines, ending in a suffix string drawn in a link style. When
     * the box is clicked it switches to the full text followed by another string in the same
     * style. Three remembered states drive this: expanded, whether the layout overflowed, and the
     * visible length. They start as false, false and 0, and all three are handed to the text
     * layout callback.
     */
    @JvmStatic
    fun ExpandableText(
        modifier: m_2,
        text: R0.g_2,
        composer: Composer,
        n: Int
    ) {
        composer.U(-1153706444)
        val restartModifier: m_2
        // The skip happens only when bit 0 of n is clear and text's slot holds 16, its unchanged
        // bit. OR-ing 6 fixes the modifier slot.
        if ((n or 6 or (if (composer.changed(text)) 32 else 16)) and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            restartModifier = modifier
        } else {
            // From here on Modifier is used for layout and for the restart lambda in place of the
            // caller's modifier.
            restartModifier = Modifier
            // linkStyle below takes its font weight, size, style and family from this theme text
            // style, and its color from linkColor.
            val fontWeight: t_2 = h.o(composer).k.a.c
            val fontSize: Long = h.o(composer).k.a.b
            val fontStyle: V0.p_2 = h.o(composer).k.a.d
            val fontFamily: V0.i = h.o(composer).k.a.f
            val linkColor: Long = q_2.b(0.6f, h.n(composer).e())
            val linkStyle = R0.D_2(
                linkColor, fontSize, fontWeight, fontStyle, null, fontFamily, null, 0L, null, null, null, 0L,
                null, null, 65488
            )
            composer.startReplaceGroup(-1304446847)
            var expandedHolder = composer.rememberedValue()
            val empty: Any = Composer.Empty
            if (expandedHolder === empty) {
                expandedHolder = mutableStateOf(false)
                composer.updateRememberedValue(expandedHolder)
            }
            val expanded = expandedHolder as State<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1304445055)
            var overflowHolder = composer.rememberedValue()
            if (overflowHolder === empty) {
                overflowHolder = mutableStateOf(false)
                composer.updateRememberedValue(overflowHolder)
            }
            val hasOverflow: R0_2 = overflowHolder as State<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1304443136)
            var lengthHolder = composer.rememberedValue()
            if (lengthHolder === empty) {
                lengthHolder = b0_2(0)
                composer.updateRememberedValue(lengthHolder)
            }
            val visibleLength = lengthHolder as b0_2
            composer.endReplaceGroup()
            // Clicking is enabled only once hasOverflow holds true, so text that never overflows
            // does not toggle.
            val clickEnabled = hasOverflow.value as Boolean
            composer.startReplaceGroup(-1304439721)
            var toggleHolder = composer.rememberedValue()
            if (toggleHolder === empty) {
                // The toggle lambda is remembered once; the only thing it captures is the expanded
                // state object, which keeps its identity.
                toggleHolder = ToggleStateLambda(expanded, 5)
                composer.updateRememberedValue(toggleHolder)
            }
            val onToggle = toggleHolder as ToggleStateLambda
            composer.endReplaceGroup()
            val boxModifier: Modifier =
                androidx.compose.foundation.a_2.e(restartModifier, clickEnabled, null, onToggle, 6).c(restartModifier)
            // From here to endNode a layout node is emitted inline: it is created on insert or
            // reused otherwise, then receives its measure policy, composition locals, composite
            // key and modifier in that order.
            val measurePolicy: MeasurePolicy = z.n_2.d(Alignment.TopStart, false)
            val compoundKey = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = composer.materialize(boxModifier)
            val nodeFactory = G0.i.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            V.b_2.w(G0.i.f, composer, measurePolicy)
            V.b_2.w(G0.i.e, composer, localMap)
            val setCompositeKey = G0.i.g
            // The key hash is written only for a new node or when the stored hash differs, so an
            // unchanged key costs no update.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                composer.updateRememberedValue(compoundKey)
                composer.apply(compoundKey, setCompositeKey)
            }
            V.b_2.w(G0.i.d, composer, materializedModifier)
            val textModifier: Modifier = androidx.compose.animation.b_2.a(
                androidx.compose.foundation.layout.c_2.b(restartModifier, 1.0f)
            )
            composer.startReplaceGroup(-217559068)
            val builder = R0.d_2()
            composer.startReplaceGroup(-217557873)
            // There are three cases. Without overflow, text is shown as is. Overflow while
            // collapsed shows a shortened prefix plus one suffix. Overflow while expanded shows
            // all of text plus the other suffix.
            if (hasOverflow.value as Boolean) {
                val isExpanded = expanded.value as Boolean
                val builderText: StringBuilder = builder.q
                if (!isExpanded) {
                    composer.startReplaceGroup(-1779363225)
                    val suffix: String = O6.a_2.j0(2131951760, composer)
                    // Example: if visibleLength.h() returns 120 and the suffix has 9 characters,
                    // the first 120 characters are taken and 9 are dropped. Trailing spaces or
                    // dots are then cut from the remaining 111 before the suffix is appended.
                    val visibleText: R0.g_2 = text.subSequence(0, visibleLength.h())
                    // Make room for the suffix, then drop trailing blanks and dots
                    val trimmed = visibleText.r.dropLast(suffix.length).trimEnd { it.isWhitespace() || it == '.' }
                    builderText.append(trimmed)
                    val styleIndex = builder.d(linkStyle)
                    // The try/finally makes builder.c run with the same index even if appending
                    // throws, so the style brackets only the suffix.
                    try {
                        builderText.append(suffix)
                    } finally {
                        builder.c(styleIndex)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1779610791)
                    builder.b(text)
                    val styleIndex = builder.d(linkStyle)
                    try {
                        builderText.append(O6.a_2.j0(2131951759, composer))
                    } finally {
                        builder.c(styleIndex)
                    }
                    composer.endReplaceGroup()
                }
            } else {
                builder.b(text)
            }
            composer.endReplaceGroup()
            val annotatedText: R0.g_2 = builder.e()
            composer.endReplaceGroup()
            // Collapsed text is capped at 5 lines; expanded text uses Int.MAX_VALUE, which sets no
            // practical limit.
            val maxLines = if (expanded.value as Boolean) Int.MAX_VALUE else 5
            composer.startReplaceGroup(-1834013790)
            val typography = composer.consume(LocalAppTypography) as AppTypography
            composer.endReplaceGroup()
            val textStyle: R0.L_2 = R0.L_2.a(typography.bodyMedium, 0L, 0L, t_2.u, null, 0L, 0L, null, 16777211)
            composer.startReplaceGroup(1693237891)
            val colors = composer.consume(LocalAppColors) as AppColors
            composer.endReplaceGroup()
            val textColor: Long = colors.textSecondary
            composer.startReplaceGroup(-217527398)
            var layoutHolder = composer.rememberedValue()
            if (layoutHolder === empty) {
                // Nothing else here writes hasOverflow or visibleLength. The layout callback
                // receives both, along with expanded, and is remembered once since those state
                // objects never change identity.
                layoutHolder = TextLayoutLambda(expanded, hasOverflow, visibleLength, 8)
                composer.updateRememberedValue(layoutHolder)
            }
            val onTextLayout = layoutHolder as TextLayoutLambda
            composer.endReplaceGroup()
            Z2_2.c(
                annotatedText, textModifier, textColor, 0L, 0L, 0L, 0, false, maxLines, 0, null, onTextLayout,
                textStyle, composer, 0
            )
            // Closes the node opened by startReusableNode; the text emitted above becomes its
            // child.
            composer.endNode()
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ExpandableTextRestart(restartModifier, n, 11, text)
        }
    }
}

/**
 * Decides whether a fling should be handed to an edge effect. It estimates a travel distance as
 * friction times (offsetContent / friction) raised to G_2.b / G_2.c, where offsetContent is
 * |velocity| × 0.35 and friction is scaled by density. It absorbs only when that distance does not
 * exceed the effect-derived factor times scrollOffset, returning velocity when it absorbs and 0
 * otherwise.
 */
fun absorbEdgeEffect(effect: EdgeEffect, velocity: Float, scrollOffset: Float, density: d1.c_2): Float {
    val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
    val offsetContent = (abs(velocity) * 0.35f).toDouble()
    val friction = G_2.a * physicalCoefficient
    val log = ln(offsetContent / friction)
    val extremeOffset = (exp(G_2.b / G_2.c * log) * friction).toFloat()
    val sdkInt = Build.VERSION.SDK_INT

    // Below API 31 the factor is 0, so with a finite scrollOffset the test passes only when
    // extremeOffset is at most 0.
    if (extremeOffset <= (if (sdkInt >= 31) t.p_2.b(effect) else 0.0f) * scrollOffset) {
        val pullDistance = O6.a_2.b0(velocity)

        // From API 31 the effect always absorbs here. On older versions only a finished effect
        // absorbs, yet velocity is returned in both cases.
        if (sdkInt >= 31) {
            effect.onAbsorb(pullDistance)
            return velocity
        }
        if (effect.isFinished) {
            effect.onAbsorb(pullDistance)
        }

        return velocity
    }
    return 0f
}

/**
 * Reads events from scope with o_2.Main until an event whose c field shares a bit with 0x42 has
 * every item passing the three checks, then returns that event's first item. Any other event is
 * dropped and the loop reads again; the function leaves only through that return or an exception.
 */
suspend fun awaitFirstReady(scope: H_2): Any? {
    while (true) {
        val event = scope.a(o_2.Main) as A0.n_2
        if (event.c and 0x42 != 0) {
            val itemStates = event.a as List<*>
            var fullyLoaded = true
            for (itemState in itemStates) {
                val change = itemState as u_2
                // One failing item rejects the whole event, so the scan stops at the first one.
                if (change.b() || change.h || !change.d) {
                    fullyLoaded = false
                    break
                }
            }
            if (fullyLoaded) {
                return itemStates[0]
            }
        }
    }
}

/**
 * Reads a Bundle field whose size comes from the header. A size of 0 yields null, with only the
 * size consumed. Otherwise the cursor is moved to the field's end after reading.
 */
fun readBundle(header: Int, parcel: Parcel): Bundle? {
    val size = readChunkSize(header, parcel)
    // The start is taken after readChunkSize, so for an extended header the extra size int is
    // already consumed and position points at the data.
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    // Jumping to position + size, rather than relying on how far readBundle moved, keeps the next
    // header aligned with the declared size.
    parcel.setDataPosition(position + size)
    return bundle
}

/**
 * Follows the same size, null-on-zero and jump-to-end steps as readBundle, with creator building
 * the value.
 */
fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(parcel) as Parcelable?
    parcel.setDataPosition(position + size)
    return parcelable
}

/**
 * Follows the same steps as readBundle for a String field.
 */
fun readString(header: Int, parcel: Parcel): String? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val str = parcel.readString()
    parcel.setDataPosition(position + size)
    return str
}

/**
 * Follows the same steps as readBundle, building a typed array through creator.
 */
fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val array = parcel.createTypedArray(creator)
    parcel.setDataPosition(position + size)
    return array
}

/**
 * Follows the same steps as readBundle, building an ArrayList through creator.
 */
fun <T> readList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(position + size)
    return list
}

/**
 * The Long from o() packs two floats. The high 32 bits are taken when the orientation equals
 * l0_2.Horizontal and the low 32 bits otherwise, each turned back into a Float by its bit pattern.
 */
fun getScrollOffset(scrollState: PagerState): Float {
    return if (scrollState.k().e == l0_2.Horizontal) {
        Float.fromBits((scrollState.o() shr 32).toInt())
    } else {
        Float.fromBits((scrollState.o() and 4294967295L).toInt())
    }
}

/**
 * Pairs with the end returned by readObjectHeader. It throws unless the cursor stands exactly at
 * position, whether too many or too few bytes were read.
 */
fun validateEndPosition(position: Int, parcel: Parcel) {
    if (parcel.dataPosition() != position) {
        throw SafeParcelReader.ParseException("Overread allowed size end=$position", parcel)
    }
}

/**
 * When p() is true the negated deltaY is tested, otherwise the current offset. The result is true
 * when that value is 0, negative or NaN, since NaN > 0 is false.
 */
fun isAtScrollEnd(scrollState: PagerState, deltaY: Float): Boolean {
    return !((if (scrollState.p()) -deltaY else getScrollOffset(scrollState)) > 0f)
}

/**
 * The field must declare exactly 4 bytes, and any nonzero int reads as true.
 */
fun readBoolean(position: Int, parcel: Parcel): Boolean {
    checkFieldSize(parcel, position, 4)
    return parcel.readInt() != 0
}

/**
 * Follows the same steps as readBundle for a strong binder, with position passed on as the header.
 */
fun readIBinder(position: Int, parcel: Parcel): IBinder? {
    val size = readChunkSize(position, parcel)
    val start = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val binder = parcel.readStrongBinder()
    parcel.setDataPosition(start + size)
    return binder
}

/**
 * The field must declare exactly 4 bytes; the int is read as is.
 */
fun readInt(position: Int, parcel: Parcel): Int {
    checkFieldSize(parcel, position, 4)
    return parcel.readInt()
}

/**
 * The field must declare exactly 8 bytes.
 */
fun readLong(position: Int, parcel: Parcel): Long {
    checkFieldSize(parcel, position, 8)
    return parcel.readLong()
}

// A header whose upper 16 bits are all set carries its size in the following int
fun readChunkSize(header: Int, parcel: Parcel): Int {
    // Example: header 0x00080002 has upper bits 0x0008, so the size is 8, while a header whose
    // upper 16 bits are 0xFFFF takes its size from the next int. toChar().code keeps the short
    // size unsigned, from 0 to 65535.
    return if (header and 0xFFFF.inv() != -0x10000) {
        (header shr 16).toChar().code
    } else {
        parcel.readInt()
    }
}

/**
 * Reads the field's size and moves the cursor past it, consuming the field without interpreting
 * it.
 */
fun skipUnknownField(header: Int, parcel: Parcel) {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    parcel.setDataPosition(position + size)
}

/**
 * Rounds value to one decimal place, since precision is max(1, 0) = 1 and scale is 10, then
 * formats it with Float.toString. NaN and the infinities get fixed strings.
 */
fun formatFloat(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }

    val precision = max(1, 0)
    val scale = 10.0.pow(precision).toFloat()
    val scaled = value * scale
    // Example: 2.46 scales to 24.6 and truncates to 24; the 0.6 remainder rounds up to 25, giving
    // 2.5. In the same way, -2.46 gives -24.6, then -24, then -25 and -2.5.
    val truncated = scaled.toInt()

    // Round half away from zero
    val rounded = (if (abs(scaled - truncated) >= 0.5f) truncated + (if (scaled < 0f) -1 else 1) else truncated) / scale

    return if (precision > 0) {
        rounded.toString()
    } else {
        rounded.toInt().toString()
    }
}

/**
 * Reads an object header and returns the absolute end of the object's data, the position
 * validateEndPosition expects after all fields are read.
 */
fun readObjectHeader(parcel: Parcel): Int {
    val header = parcel.readInt()
    val chunkSize = readChunkSize(header, parcel)
    val start = parcel.dataPosition()

    // The low 16 bits of an object header hold a fixed marker
    if (header.toChar() != '\u4f45') {
        throw SafeParcelReader.ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }

    // end < start catches int overflow when start + chunkSize wraps past Int.MAX_VALUE; end beyond
    // dataSize rejects a size the parcel cannot hold.
    val end = start + chunkSize
    if (end < start || end > parcel.dataSize()) {
        throw SafeParcelReader.ParseException("Size read is invalid start=$start end=$end", parcel)
    }

    return end
}

/**
 * Compares two sizes the caller already has, and reports the actual size in decimal and hex.
 */
fun checkExpectedSize(parcel: Parcel, actualSize: Int, expectedSize: Int) {
    if (actualSize != expectedSize) {
        val hex = Integer.toHexString(actualSize)
        throw SafeParcelReader.ParseException("Expected size $expectedSize got $actualSize (0x$hex)", parcel)
    }
}

/**
 * Unlike checkExpectedSize, this reads the size itself from the header fieldSize through
 * readChunkSize, consuming the extra int of an extended header before comparing.
 */
fun checkFieldSize(parcel: Parcel, fieldSize: Int, expectedSize: Int) {
    val actualSize = readChunkSize(fieldSize, parcel)
    if (actualSize != expectedSize) {
        val hex = Integer.toHexString(actualSize)
        throw SafeParcelReader.ParseException("Expected size $expectedSize got $actualSize (0x$hex)", parcel)
    }
}
