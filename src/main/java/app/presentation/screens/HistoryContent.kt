/*
 * HistoryContent is a three-argument function object whose invoke emits UI straight through the
 * Compose Composer, taking content padding, the composer and change flags. What its three
 * constructor values mean depends on variant: for 0 they are a HistoryViewModel, a Modifier and a
 * State holding HistoryState; otherwise they are a List of OptionItem, a one-argument selection
 * callback and the selected id as a String. Each node is opened with startReusableNode, filled in
 * by the setter calls that follow and closed with endNode, and each startReplaceGroup has a
 * matching endReplaceGroup, so these calls must stay paired and in order. Remembered callbacks are
 * rebuilt only when the values they capture change.
 */
package app.presentation.screens

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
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
     * Each branch casts the untyped arguments to the types that branch expects, so a wrong variant
     * for the given payload, modifier or state fails with a ClassCastException, not a silent
     * fallback.
     */
    override fun invoke(contentPadding: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val padding = contentPadding as z.b0_2
                val composerImpl = composer as Composer
                val flags = (changed as Number).toInt()
                // When the caller has left the bits under mask 6 at zero, the composer is asked
                // whether padding changed and merges in 4 for changed or 2 for same. For example,
                // flags 0 with unchanged padding gives dirty 2.
                val dirty = if ((flags and 6) == 0) flags or (if (composerImpl.changed(padding)) 4 else 2) else flags
                // The body is skipped only when the masked bits equal 18 and the composer is
                // skipping. With dirty 2, the test gives 2 and 0x13 = 2, which is not 18, so the
                // body runs. Bit 4 must come from the caller for a skip to happen.
                if ((dirty and 0x13) != 18 || !composerImpl.skipping) {
                    val stateHolder: V.R0_2 = state as State<Any?>
                    // The refreshing flag is read once here to build pullRefreshState. The body
                    // reads the state again further down instead of reusing this value.
                    val refreshing = (stateHolder.getValue() as HistoryState).isPullDownRefreshing
                    composerImpl.startReplaceGroup(1745442357)
                    val viewModel = payload as HistoryViewModel
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var refreshAction = composerImpl.rememberedValue()
                    val emptyMarker = Composer.Empty
                    // The refresh callback is rebuilt when a different viewModel instance arrives,
                    // so onRefresh never keeps pointing at an old view model. It is also built on
                    // the first pass, when the slot still holds Composer.Empty.
                    if (viewModelChanged || refreshAction === emptyMarker) {
                        refreshAction = DispatchLambda(viewModel, 2)
                        composerImpl.updateRememberedValue(refreshAction)
                    }
                    val onRefresh = refreshAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The pullRefreshState built here is handed both to the box modifier and to
                    // the indicator call at the end of the box, so both share one state.
                    val pullRefreshState = O6.a_2.Y(refreshing, onRefresh, composerImpl)
                    val padded = androidx.compose.foundation.layout.a_2.h(modifier as Modifier, padding)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = y0.c_2.Z(padded.c(fillMaxSize), pullRefreshState)
                    val contentAlignment = h0.c_2.u
                    val measurePolicy = z.n_2.d(contentAlignment, false)
                    val compositeKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(boxModifier)
                    val nodeFactory = G0.i.b
                    composerImpl.startReusableNode()
                    // On the first composition the node is created from nodeFactory. On later
                    // passes the existing node is reused, and the endNode after the box children
                    // closes it.
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    V.b_2.w(G0.i.f, composerImpl, measurePolicy)
                    V.b_2.w(G0.i.e, composerImpl, localMap)
                    val setCompositeKey = G0.i.g
                    // The composite key is written to the node only when inserting or when it
                    // differs from the cached remembered copy. This avoids re-applying an
                    // unchanged key on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                        composerImpl.updateRememberedValue(compositeKey)
                        composerImpl.apply(compositeKey, setCompositeKey)
                    }
                    V.b_2.w(G0.i.d, composerImpl, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    composerImpl.startReplaceGroup(834628662)
                    val value = stateHolder.getValue() as HistoryState
                    val listEmpty = value.list.isEmpty()
                    val modifierCompanion = Modifier
                    // The initial loading indicator appears only when all three conditions hold.
                    // For example, an empty list with isEmptyStateShowing false and
                    // isInitialLoadingIndicatorShowing true draws it, while the same list with
                    // isEmptyStateShowing true does not.
                    if (listEmpty && !value.isEmptyStateShowing && value.isInitialLoadingIndicatorShowing) {
                        v5.f.c(
                            10,
                            48,
                            composerImpl,
                            androidx.compose.foundation.layout.a_2.k(boxScope.a(modifierCompanion, contentAlignment).c(fillMaxSize), 16f, 0.0f, 2)
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(834639119)
                    // The error and empty placeholders are checked independently. If both flags
                    // are true, both are drawn inside the same box with the same alignment.
                    if ((stateHolder.getValue() as HistoryState).isErrorStateShowing) {
                        ErrorPlaceholder(boxScope.a(modifierCompanion, contentAlignment), composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(834643407)
                    if ((stateHolder.getValue() as HistoryState).isEmptyStateShowing) {
                        EmptyPlaceholder(boxScope.a(modifierCompanion, contentAlignment), composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(834648276)
                    // The list branch runs only when the current list has items. Each read goes
                    // through stateHolder.getValue, so it sees the latest HistoryState.
                    if (!(stateHolder.getValue() as HistoryState).list.isEmpty()) {
                        composerImpl.startReplaceGroup(834649853)
                        var scrollFlag = composerImpl.rememberedValue()
                        // scrollFlag starts as false and is created only once. Unlike the
                        // callbacks, it is not recreated when the viewModel changes.
                        if (scrollFlag === emptyMarker) {
                            scrollFlag = mutableStateOf(false)
                            composerImpl.updateRememberedValue(scrollFlag)
                        }
                        val scrollNeeded = scrollFlag as State<Any?>
                        composerImpl.endReplaceGroup()
                        val items = (stateHolder.getValue() as HistoryState).list
                        val refreshKey: Boolean = (stateHolder.getValue() as HistoryState).isPullDownRefreshing
                        composerImpl.startReplaceGroup(834656820)
                        var effect = composerImpl.rememberedValue()
                        if (effect === emptyMarker) {
                            // effectBlock is remembered once without keys. It holds scrollNeeded,
                            // the same state later handed to loadMore and read into scrollValue
                            // for HistoryList.
                            effect = ComposerFrame(scrollNeeded, null)
                            composerImpl.updateRememberedValue(effect)
                        }
                        val effectBlock = effect as Function2<Any?, Any?, Any?>
                        composerImpl.endReplaceGroup()
                        V.b_2.g(items, refreshKey, effectBlock, composerImpl)
                        val currentItems = (stateHolder.getValue() as HistoryState).list
                        val hasNextPage = (stateHolder.getValue() as HistoryState).hasNextPage
                        val scrollValue = scrollNeeded.getValue() as Boolean
                        composerImpl.startReplaceGroup(834665448)
                        val viewModelChangedAgain = composerImpl.changedInstance(viewModel)
                        var loadMore = composerImpl.rememberedValue()
                        // loadMore is rebuilt for a new viewModel instance but always captures the
                        // same remembered scrollNeeded, so the flag survives a view model swap.
                        if (viewModelChangedAgain || loadMore === emptyMarker) {
                            loadMore = ListUseCase(4, viewModel, scrollNeeded)
                            composerImpl.updateRememberedValue(loadMore)
                        }
                        val onLoadMore = loadMore as () -> Unit
                        composerImpl.endReplaceGroup()
                        HistoryList(null, currentItems, hasNextPage, scrollValue, onLoadMore, composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    // This call runs on every pass, whether or not a refresh is in progress. It
                    // gets the current refreshing flag and the pullRefreshState used by the box
                    // modifier.
                    Q.h.a(
                        (stateHolder.getValue() as HistoryState).isPullDownRefreshing,
                        pullRefreshState,
                        boxScope.a(modifierCompanion, h0.c_2.r),
                        0L,
                        0L,
                        composerImpl,
                        64
                    )
                    composerImpl.endNode()
                    return Unit
                }
                // When skipping, the composer keeps the previously emitted output for this group,
                // so none of the above runs.
                composerImpl.skipToGroupEnd()
                return Unit
            }
            else -> {
                val composerImpl = composer as Composer
                val flags = (changed as Number).toInt()
                // The option card is skipped only when the masked flags equal 16 and the composer
                // is skipping. For example, flags 16 while skipping skip it, and flags 0 always
                // run the body.
                if ((flags and 0x11) != 16 || !composerImpl.skipping) {
                    val modifierCompanion = Modifier
                    val smallSpacing = 8f
                    val cardPadding = androidx.compose.foundation.layout.a_2.i(modifierCompanion, smallSpacing)
                    val columnArrangement = z.i.c
                    val columnAlignment = h0.c_2.C
                    // Two nodes are nested with the same arrangement and alignment. The outer one
                    // carries the smallSpacing padding, the inner one a bare Modifier, and both
                    // are closed by the two endNode calls at the end.
                    val outerPolicy = z.r_2.a(columnArrangement, columnAlignment, composerImpl, 0)
                    val outerKey = composerImpl.compoundKeyHash
                    val outerLocals = composerImpl.currentCompositionLocalMap
                    val outerModifier = composerImpl.materialize(cardPadding)
                    val nodeFactory = G0.i.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    val setMeasurePolicy = G0.i.f
                    V.b_2.w(setMeasurePolicy, composerImpl, outerPolicy)
                    val setLocals = G0.i.e
                    V.b_2.w(setLocals, composerImpl, outerLocals)
                    val setCompositeKey = G0.i.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKey) {
                        composerImpl.updateRememberedValue(outerKey)
                        composerImpl.apply(outerKey, setCompositeKey)
                    }
                    val setModifier = G0.i.d
                    V.b_2.w(setModifier, composerImpl, outerModifier)
                    val innerPolicy = z.r_2.a(columnArrangement, columnAlignment, composerImpl, 0)
                    val innerKey = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.currentCompositionLocalMap
                    val innerModifier = composerImpl.materialize(modifierCompanion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    V.b_2.w(setMeasurePolicy, composerImpl, innerPolicy)
                    V.b_2.w(setLocals, composerImpl, innerLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKey) {
                        composerImpl.updateRememberedValue(innerKey)
                        composerImpl.apply(innerKey, setCompositeKey)
                    }
                    V.b_2.w(setModifier, composerImpl, innerModifier)
                    val title = O6.a_2.j0(2131952017, composerImpl)
                    val mediumSpacing = 16f
                    val titlePadding = androidx.compose.foundation.layout.a_2.j(modifierCompanion, mediumSpacing, smallSpacing)
                    composerImpl.startReplaceGroup(-1834013790)
                    // Each theme lookup is wrapped in its own replace group. Colors are consumed
                    // again for the title, the ripple and each label instead of being shared.
                    val typography = composerImpl.consume(ThemeTypographyLocal.localTypography) as AppTypography
                    composerImpl.endReplaceGroup()
                    val titleStyle = typography.title
                    composerImpl.startReplaceGroup(1693237891)
                    val titleColors = composerImpl.consume(ThemeColorsLocal.localColors) as ThemeColors
                    composerImpl.endReplaceGroup()
                    S.Z2_2.b(title, titlePadding, titleColors.text(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65528)
                    composerImpl.startReplaceGroup(-1868093659)
                    // One row node is emitted per option, in list order. An empty list leaves only
                    // the title inside the card.
                    for (option in payload as List<OptionItem>) {
                        val itemModifier = v5.f.o(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), H.e_2.a(smallSpacing))
                        composerImpl.startReplaceGroup(-280796419)
                        var interaction = composerImpl.rememberedValue()
                        val emptyMarker = Composer.Empty
                        if (interaction === emptyMarker) {
                            interaction = com.google.android.gms.measurement.internal.a_2.p(composerImpl)
                        }
                        val interactionSource = interaction as x.j_2
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(1693237891)
                        val colorsLocal = ThemeColorsLocal.localColors
                        val rippleColors = composerImpl.consume(colorsLocal) as ThemeColors
                        composerImpl.endReplaceGroup()
                        val ripple = S.R1_2.a(0.0f, 3, rippleColors.ripple())
                        composerImpl.startReplaceGroup(-280801507)
                        val onSelect = modifier as Function1<*, *>
                        // A non-short-circuiting or is used so that both changed calls run on
                        // every pass. Each one reads and stores its own slot, and skipping the
                        // second would shift later slots.
                        val keysChanged = composerImpl.changed(onSelect) or composerImpl.changed(option)
                        var click = composerImpl.rememberedValue()
                        // The click callback is rebuilt whenever the selection callback or the
                        // option changes, so a click always reports the option currently shown in
                        // that row.
                        if (keysChanged || click === emptyMarker) {
                            click = ListUseCase(8, onSelect, option)
                            composerImpl.updateRememberedValue(click)
                        }
                        val onClick = click as () -> Unit
                        composerImpl.endReplaceGroup()
                        val clickable = androidx.compose.foundation.a_2.d(itemModifier, interactionSource, ripple, false, null, onClick, 28)
                        val rowSpacing = 12f
                        val rowModifier = androidx.compose.foundation.layout.a_2.j(clickable, mediumSpacing, rowSpacing)
                        val rowAlignment = h0.c_2.A
                        val rowPolicy = z.g0_2.a(z.i.a, rowAlignment, composerImpl, 48)
                        val rowKey = composerImpl.compoundKeyHash
                        val rowLocals = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = composerImpl.materialize(rowModifier)
                        val rowFactory = G0.i.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) composerImpl.createNode(rowFactory) else composerImpl.useNode()
                        V.b_2.w(G0.i.f, composerImpl, rowPolicy)
                        V.b_2.w(G0.i.e, composerImpl, rowLocals)
                        val setRowCompositeKey = G0.i.g
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                            composerImpl.updateRememberedValue(rowKey)
                            composerImpl.apply(rowKey, setRowCompositeKey)
                        }
                        V.b_2.w(G0.i.d, composerImpl, rowMaterialized)
                        // Selection compares ids with the state string. For example, with state
                        // "b" and options with ids "a" and "b", only the second row is marked
                        // selected.
                        val selected = option.id == (state as String)
                        val radioPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 0.0f, rowSpacing, 0.0f, 11)
                        S.O1_2.a(selected, radioPadding, false, null, composerImpl, 432)
                        composerImpl.startReplaceGroup(1693237891)
                        val labelColors = composerImpl.consume(colorsLocal) as ThemeColors
                        composerImpl.endReplaceGroup()
                        val labelColor = labelColors.text()
                        S.Z2_2.b(option.title, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
                        // This closes the row node opened for this option, so each loop pass
                        // leaves the node stack as it found it.
                        composerImpl.endNode()
                    }
                    composerImpl.endReplaceGroup()
                    // The inner node is closed first, then the outer one, the reverse of the order
                    // they were opened.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    return Unit
                }
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
    }
}
