package app.presentation.screens

import androidx.compose.foundation.layout.FillElement
import app.dispatch.DispatchLambda
import app.main.ListUseCase
import app.history.HistoryList
import app.options.OptionItem
import app.placeholder.EmptyPlaceholder
import app.placeholder.ErrorPlaceholder
import app.theme2.AppTypography
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import app.theme2.ThemeTypographyLocal

// Variant 0 draws the history list with pull-to-refresh, any other variant a card of selectable options.
class HistoryContent(
    val payload: Any?,
    val modifier: Any?,
    val state: Any?,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped and each branch casts them. In variant 0, payload is a
     * HistoryViewModel and state holds a HistoryState. Otherwise payload is a List<OptionItem>,
     * modifier is the selection callback and state is the selected id String. A mismatched type
     * throws ClassCastException.
     */
    override fun invoke(contentPadding: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val padding = contentPadding as z.b0_2
                val composerImpl = composer as V.n_2
                val flags = (changed as Number).toInt()
                // When bits 1 and 2 of changed are both clear, the padding bits are filled here: 4
                // if g(padding) is true, 2 otherwise. A value the caller already set is kept.
                val dirty = if ((flags and 6) == 0) flags or (if (composerImpl.g(padding)) 4 else 2) else flags
                // The body is bypassed only when the masked flags equal exactly 18 (bit 2 plus bit
                // 16, bit 1 clear) and x() is true. Every other combination runs the body.
                if ((dirty and 0x13) != 18 || !composerImpl.x()) {
                    val stateHolder: V.R0_2 = state as V.W_2
                    val refreshing = (stateHolder.getValue() as HistoryState).isPullDownRefreshing
                    composerImpl.S(1745442357)
                    val viewModel = payload as HistoryViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    var refreshAction = composerImpl.H()
                    val emptyMarker = V.j_2.a
                    // The refresh lambda is rebuilt only when i(viewModel) is true or H() returns
                    // emptyMarker. Otherwise the value from H() is reused across passes.
                    if (viewModelChanged || refreshAction === emptyMarker) {
                        refreshAction = DispatchLambda(viewModel, 2)
                        composerImpl.d0(refreshAction)
                    }
                    val onRefresh = refreshAction as () -> Unit
                    composerImpl.p(false)
                    // The same pullRefreshState feeds the box modifier and the indicator below, so
                    // the gesture and the indicator follow one state.
                    val pullRefreshState = O6.a_2.Y(refreshing, onRefresh, composerImpl)
                    val padded = androidx.compose.foundation.layout.a_2.h(modifier as h0.p_2, padding)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = y0.c_2.Z(padded.c(fillMaxSize), pullRefreshState)
                    val contentAlignment = h0.c_2.u
                    val measurePolicy = z.n_2.d(contentAlignment, false)
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = h0.a_2.c(composerImpl, boxModifier)
                    val nodeFactory = G0.i.b
                    composerImpl.W()
                    if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.g0()
                    V.b_2.w(G0.i.f, composerImpl, measurePolicy)
                    V.b_2.w(G0.i.e, composerImpl, localMap)
                    val setCompositeKey = G0.i.g
                    if (composerImpl.O || composerImpl.H() != compositeKey) {
                        com.google.android.gms.measurement.internal.a_2.r(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    V.b_2.w(G0.i.d, composerImpl, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    composerImpl.S(834628662)
                    val value = stateHolder.getValue() as HistoryState
                    val listEmpty = value.list.isEmpty()
                    val modifierCompanion = h0.m_2.a
                    // The initial spinner needs all three conditions, so it never appears together
                    // with the empty placeholder or over a non-empty list.
                    if (listEmpty && !value.isEmptyStateShowing && value.isInitialLoadingIndicatorShowing) {
                        v5.f.c(
                            10,
                            48,
                            composerImpl,
                            androidx.compose.foundation.layout.a_2.k(boxScope.a(modifierCompanion, contentAlignment).c(fillMaxSize), 16f, 0.0f, 2)
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.S(834639119)
                    // Error and empty placeholders are checked independently. If both flags are
                    // true, both are drawn at the same alignment.
                    if ((stateHolder.getValue() as HistoryState).isErrorStateShowing) {
                        ErrorPlaceholder(boxScope.a(modifierCompanion, contentAlignment), composerImpl, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.S(834643407)
                    if ((stateHolder.getValue() as HistoryState).isEmptyStateShowing) {
                        EmptyPlaceholder(boxScope.a(modifierCompanion, contentAlignment), composerImpl, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.S(834648276)
                    // The list, its scroll flag and the load-more callback exist only while the
                    // list is non-empty.
                    if (!(stateHolder.getValue() as HistoryState).list.isEmpty()) {
                        composerImpl.S(834649853)
                        var scrollFlag = composerImpl.H()
                        // The scroll flag is created once, starting at false, and only when H()
                        // returns emptyMarker. Later passes reuse it.
                        if (scrollFlag === emptyMarker) {
                            scrollFlag = V.b_2.s(false)
                            composerImpl.d0(scrollFlag)
                        }
                        val scrollNeeded = scrollFlag as V.W_2
                        composerImpl.p(false)
                        val items = (stateHolder.getValue() as HistoryState).list
                        val refreshKey: Boolean = (stateHolder.getValue() as HistoryState).isPullDownRefreshing
                        composerImpl.S(834656820)
                        var effect = composerImpl.H()
                        if (effect === emptyMarker) {
                            // The effect block is created once around scrollNeeded. It is handed
                            // to g together with the items and the pull-down flag as keys.
                            effect = ComposerFrame(scrollNeeded, null)
                            composerImpl.d0(effect)
                        }
                        val effectBlock = effect as Function2<Any?, Any?, Any?>
                        composerImpl.p(false)
                        V.b_2.g(items, refreshKey, effectBlock, composerImpl)
                        val currentItems = (stateHolder.getValue() as HistoryState).list
                        val hasNextPage = (stateHolder.getValue() as HistoryState).hasNextPage
                        val scrollValue = scrollNeeded.getValue() as Boolean
                        composerImpl.S(834665448)
                        val viewModelChangedAgain = composerImpl.i(viewModel)
                        var loadMore = composerImpl.H()
                        if (viewModelChangedAgain || loadMore === emptyMarker) {
                            // loadMore captures the same scrollNeeded flag whose value is passed
                            // to HistoryList as scrollValue. It is rebuilt when i(viewModel) is
                            // true.
                            loadMore = ListUseCase(4, viewModel, scrollNeeded)
                            composerImpl.d0(loadMore)
                        }
                        val onLoadMore = loadMore as () -> Unit
                        composerImpl.p(false)
                        HistoryList(null, currentItems, hasNextPage, scrollValue, onLoadMore, composerImpl, 0)
                    }
                    composerImpl.p(false)
                    // The indicator is emitted after the placeholders and the list, and it reads
                    // the pull-down flag afresh from the state holder.
                    Q.h.a(
                        (stateHolder.getValue() as HistoryState).isPullDownRefreshing,
                        pullRefreshState,
                        boxScope.a(modifierCompanion, h0.c_2.r),
                        0L,
                        0L,
                        composerImpl,
                        64
                    )
                    composerImpl.p(true)
                    return Unit
                }
                composerImpl.N()
                return Unit
            }
            else -> {
                val composerImpl = composer as V.n_2
                val flags = (changed as Number).toInt()
                // The card is bypassed only when the masked flags equal exactly 16 and x() is
                // true.
                if ((flags and 0x11) != 16 || !composerImpl.x()) {
                    val modifierCompanion = h0.m_2.a
                    val smallSpacing = 8f
                    val cardPadding = androidx.compose.foundation.layout.a_2.i(modifierCompanion, smallSpacing)
                    val columnArrangement = z.i.c
                    val columnAlignment = h0.c_2.C
                    val outerPolicy = z.r_2.a(columnArrangement, columnAlignment, composerImpl, 0)
                    val outerKey = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerModifier = h0.a_2.c(composerImpl, cardPadding)
                    val nodeFactory = G0.i.b
                    composerImpl.W()
                    if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.g0()
                    val setMeasurePolicy = G0.i.f
                    V.b_2.w(setMeasurePolicy, composerImpl, outerPolicy)
                    val setLocals = G0.i.e
                    V.b_2.w(setLocals, composerImpl, outerLocals)
                    val setCompositeKey = G0.i.g
                    if (composerImpl.O || composerImpl.H() != outerKey) {
                        com.google.android.gms.measurement.internal.a_2.r(outerKey, composerImpl, outerKey, setCompositeKey)
                    }
                    val setModifier = G0.i.d
                    V.b_2.w(setModifier, composerImpl, outerModifier)
                    val innerPolicy = z.r_2.a(columnArrangement, columnAlignment, composerImpl, 0)
                    val innerKey = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerModifier = h0.a_2.c(composerImpl, modifierCompanion)
                    composerImpl.W()
                    if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.g0()
                    V.b_2.w(setMeasurePolicy, composerImpl, innerPolicy)
                    V.b_2.w(setLocals, composerImpl, innerLocals)
                    if (composerImpl.O || composerImpl.H() != innerKey) {
                        com.google.android.gms.measurement.internal.a_2.r(innerKey, composerImpl, innerKey, setCompositeKey)
                    }
                    V.b_2.w(setModifier, composerImpl, innerModifier)
                    val title = O6.a_2.j0(2131952017, composerImpl)
                    val mediumSpacing = 16f
                    val titlePadding = androidx.compose.foundation.layout.a_2.j(modifierCompanion, mediumSpacing, smallSpacing)
                    composerImpl.S(-1834013790)
                    val typography = composerImpl.k(ThemeTypographyLocal.localTypography) as AppTypography
                    composerImpl.p(false)
                    val titleStyle = typography.title
                    composerImpl.S(1693237891)
                    val titleColors = composerImpl.k(ThemeColorsLocal.localColors) as ThemeColors
                    composerImpl.p(false)
                    S.Z2_2.b(title, titlePadding, titleColors.text(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65528)
                    composerImpl.S(-1868093659)
                    // One clickable row is drawn per option, in list order. An empty list leaves
                    // only the title.
                    for (option in payload as List<OptionItem>) {
                        val itemModifier = v5.f.o(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), H.e_2.a(smallSpacing))
                        composerImpl.S(-280796419)
                        var interaction = composerImpl.H()
                        val emptyMarker = V.j_2.a
                        if (interaction === emptyMarker) {
                            interaction = com.google.android.gms.measurement.internal.a_2.p(composerImpl)
                        }
                        val interactionSource = interaction as x.j_2
                        composerImpl.p(false)
                        composerImpl.S(1693237891)
                        val colorsLocal = ThemeColorsLocal.localColors
                        val rippleColors = composerImpl.k(colorsLocal) as ThemeColors
                        composerImpl.p(false)
                        val ripple = S.R1_2.a(0.0f, 3, rippleColors.ripple())
                        composerImpl.S(-280801507)
                        val onSelect = modifier as Function1<*, *>
                        // The click lambda is rebuilt when either onSelect or this option differs,
                        // so each row's callback carries its own option.
                        val keysChanged = composerImpl.g(onSelect) or composerImpl.g(option)
                        var click = composerImpl.H()
                        if (keysChanged || click === emptyMarker) {
                            click = ListUseCase(8, onSelect, option)
                            composerImpl.d0(click)
                        }
                        val onClick = click as () -> Unit
                        composerImpl.p(false)
                        val clickable = androidx.compose.foundation.a_2.d(itemModifier, interactionSource, ripple, false, null, onClick, 28)
                        val rowSpacing = 12f
                        val rowModifier = androidx.compose.foundation.layout.a_2.j(clickable, mediumSpacing, rowSpacing)
                        val rowAlignment = h0.c_2.A
                        val rowPolicy = z.g0_2.a(z.i.a, rowAlignment, composerImpl, 48)
                        val rowKey = composerImpl.P
                        val rowLocals = composerImpl.m()
                        val rowMaterialized = h0.a_2.c(composerImpl, rowModifier)
                        val rowFactory = G0.i.b
                        composerImpl.W()
                        if (composerImpl.O) composerImpl.l(rowFactory) else composerImpl.g0()
                        V.b_2.w(G0.i.f, composerImpl, rowPolicy)
                        V.b_2.w(G0.i.e, composerImpl, rowLocals)
                        val setRowCompositeKey = G0.i.g
                        if (composerImpl.O || composerImpl.H() != rowKey) {
                            com.google.android.gms.measurement.internal.a_2.r(rowKey, composerImpl, rowKey, setRowCompositeKey)
                        }
                        V.b_2.w(G0.i.d, composerImpl, rowMaterialized)
                        // Selection compares option.id with state. When no id matches, every radio
                        // is unselected; duplicate ids are all selected together.
                        val selected = option.id == (state as String)
                        val radioPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 0.0f, rowSpacing, 0.0f, 11)
                        S.O1_2.a(selected, radioPadding, false, null, composerImpl, 432)
                        composerImpl.S(1693237891)
                        val labelColors = composerImpl.k(colorsLocal) as ThemeColors
                        composerImpl.p(false)
                        val labelColor = labelColors.text()
                        S.Z2_2.b(option.title, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    return Unit
                }
                composerImpl.N()
                return Unit
            }
        }
    }
}
