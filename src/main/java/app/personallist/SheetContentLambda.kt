/*
 * Renders one of seven composable layouts, picked by caseIndex, from four captured values whose
 * types depend on the layout: a pull-to-refresh list with filter chips, a share sheet, tag chips,
 * a category row with a drag handle, a radio option list, two wheel pickers with a confirm button,
 * and a pull-to-refresh timeline. invoke casts the captured values to the types its branch
 * expects, then either skips or emits nodes through the composer. Each remembered callback sits in
 * its own replace group and is rebuilt only when its inputs change. Layout nodes open with
 * startReusableNode and close with end(true), strictly nested.
 */
package app.personallist

import actions.ConfirmLambda
import androidx.compose.foundation.background
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import category.CategoryIcons
import category.ClearSemantics
import category.DragStartLambda
import category.NoOpClick
import chips.ChipRows
import components.ListParts
import components.ScreenParts
import composable.ComposableLambdas
import coroutines.CoroutineScope
import app.dispatch.DispatchLambda
import dragdrop.DragDropState
import dragdrop.DragHandleModifier
import feed.FeedLists
import graphics.Shapes
import app.ui.compose.ComposeHelpers
import highlight.Highlights
import interaction.InteractionSource
import java.util.concurrent.atomic.AtomicInteger
import launch.LaunchLambda
import layouts.Arrangements
import layouts.AspectRatios
import layouts.Boxes
import layouts.ColumnScope
import layouts.Columns
import layouts.ContentPadding
import layouts.FlowRowScope
import layouts.Rows
import lazylist.LazyStates
import material.DragStopLambda
import material.IconButtons
import material.RadioButtons
import material.Ripples
import material.SelectLambda
import material.Texts
import models.TimelineModel
import node.NodeOps
import options.Option
import pickers.PickItemLambda
import pickers.PickLambda
import pickers.ReorderItem
import pickers.Selection
import popup.PopupDelegate
import progress.ProgressBars
import refresh.RefreshIndicators
import refreshmodifier.PullRefreshModifiers
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerDefaults
import runtime.MutableState
import runtime.State
import app.presentation.screens.ScreenContent
import semantics.SemanticsIds
import shapes.RoundedShapes
import share.MemeShareHandler
import sheet.ShareSheetLambda
import status.LoadStatus
import tags.Category
import tags.Tag
import tags.TagModel
import theme.AppColors
import app.theme2.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import timeline.TimelineLambda
import timeline.TimelineUiState
import toggle.ToggleLambda
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier2
import views.ViewHelpers
import widgets.Controls
import widgets.ItemLists
import widgets.Loaders
import widgets.Placeholders

/**
 * Composable content lambda shared by several screens; [caseIndex] selects which content is emitted.
 */
class SheetContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branch selector read on every invoke. Values 0 through 5 pick the matching branch, and any
     * other value falls through to the timeline branch. The first constructor fixes it at 5 and
     * the second at 1. The third accepts any value, so the caller must pass values whose types
     * match the branch it selects.
     */
    val caseIndex: Int
    /**
     * Holds a different type in each branch: a PopupDelegate in 0, a MemeShareHandler in 1, an
     * iterable of Tag in 2, a Category in 3, a List of Option in 4, a two-argument confirm
     * callback in 5 and a TimelineModel otherwise. invoke casts it without checking, so a
     * mismatched value throws ClassCastException during composition.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?

    constructor(captured0: Function2<*, *, *>, captured1: ArrayList<*>, captured2: ArrayList<*>, captured3: MutableState<*>) {
        // Typed entry for the picker branch. captured0 is the confirm callback, captured1 and
        // captured2 are the option lists for the first and second wheel, and captured3 holds the
        // Selection state that both wheels and the confirm button share.
        caseIndex = 5
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Typed entry for the share-sheet branch. Parameters arrive in the order captured3, captured2,
     * captured0, captured1, so positional callers must follow that order rather than the field
     * order.
     */
    constructor(captured3: MutableState<*>, captured2: CoroutineScope, captured0: MemeShareHandler, captured1: State<*>) {
        caseIndex = 1
        this.captured3 = captured3
        this.captured2 = captured2
        this.captured0 = captured0
        this.captured1 = captured1
    }

    /**
     * General entry for the other branches. The third positional argument is stored in captured3
     * and the fourth in captured2. For example, passing (delegate, modifier, state, scope, 0)
     * leaves the scope in captured2 and the state in captured3, which is what branch 0 reads.
     */
    constructor(captured0: Any?, captured1: Any?, captured3: Any?, captured2: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured2 = captured2
    }

    /**
     * receiver is the layout scope or the content padding, rawComposer is the composer and
     * rawChanged is an Int of change flags. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // Only branch 0, branch 1 and the timeline branch use boxScope, to place a child with an
        // alignment.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val emptyModifier = EmptyModifier.instance
        val unit = Unit
        val third = captured2
        val second = captured1
        // Sentinel that rememberedValue returns for an empty slot. Each remember block compares
        // against it by identity, so on first composition the callback is always created and
        // stored even when no input has changed.
        val empty = ComposerDefaults.empty
        val first = captured0
        // first through fourth alias captured0 through captured3. Note that third is captured2 and
        // fourth is captured3.
        val fourth = captured3
        when (caseIndex) {
            0 -> {
                val padding = receiver as ContentPadding
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                // Adds the "changed" bits for the padding argument when the caller did not supply them.
                val dirty = if (flags and 6 == 0) {
                    flags or (if (composer.changed(padding)) 4 else 2)
                } else flags
                // Skipping needs bit 16 set and bits 1 and 2 equal to 2. Example: flags 16 with
                // padding unchanged gives dirty 18, and 18 and 19 equals 18, so the branch skips
                // if the composer allows. Flags 0 gives dirty 2, which does not match, so the
                // branch runs. Flags 17 gives 19, and bit 1 blocks the skip.
                if (dirty and 19 == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = fourth as MutableState<*>
                    // The refreshing flag is read before the refresh state is built, so the
                    // pull-to-refresh state follows the latest list state on each recomposition.
                    val refreshing = (uiState.value as ListUiState).refreshing
                    // Remembers the refresh callback. It is recreated only when a different
                    // delegate instance arrives, so recompositions with the same delegate reuse
                    // one callback and the refresh state is not rebuilt needlessly.
                    composer.startReplaceGroup(878929449)
                    val delegate = first as PopupDelegate
                    val delegateChanged = composer.changedInstance(delegate)
                    var onRefresh = composer.rememberedValue()
                    if (delegateChanged || onRefresh === empty) {
                        onRefresh = DispatchLambda(delegate, 5)
                        composer.updateRememberedValue(onRefresh)
                    }
                    val refreshCallback = onRefresh as Function0<Unit>
                    composer.end(false)
                    // Combines the current refreshing flag with the remembered callback. The same
                    // refreshState feeds both the pullRefresh modifier and the indicator drawn at
                    // the end of the box.
                    val refreshState = ComposeHelpers.rememberRefreshState(refreshing, refreshCallback, composer)
                    val padded = androidx.compose.foundation.layout.a_2.h(second as Modifier2, padding)
                    val fill = androidx.compose.foundation.layout.c_2.c
                    // The pull gesture is attached to the outer box, so a pull anywhere over the
                    // column, including over an empty list, can start a refresh.
                    val boxModifier = PullRefreshModifiers.pullRefresh(padded.then(fill), refreshState)
                    val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
                    val create = NodeOps.create
                    // Reuses the existing node when recomposing and creates one only while
                    // inserting. The measure policy, locals and modifier are then written, and the
                    // key hash is written only when inserting or when it differs from the stored
                    // value.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeRuntime.set(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeRuntime.set(setLocalMap, composer, boxLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // Comparing with the stored hash avoids applying the same key hash to the node
                    // on every pass.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeRuntime.set(setModifier, composer, boxMaterialized)
                    val current = uiState.value as ListUiState
                    val itemsEmpty = current.items.isEmpty()
                    val none = NoneState
                    // True only when the list is empty, the status equals NoneState and loading
                    // has finished. For example, no items, NoneState and finished=false gives
                    // false, so neither the hint nor its dependent state changes.
                    val showHint = itemsEmpty && current.status == none && current.finished
                    val statusValue = (uiState.value as ListUiState).status
                    composer.startReplaceGroup(-996866173)
                    // The non-short-circuit or calls both changed checks on every pass, so both
                    // values are recorded each time even when the first already reports a change.
                    val statusChanged = composer.changedFlag(showHint) or composer.changed(statusValue)
                    var derived = composer.rememberedValue()
                    if (statusChanged || derived === empty) {
                        // The derived state wraps StateLambda over uiState. It is rebuilt when
                        // showHint or the status changes, and its Boolean value below decides
                        // whether the filter chips appear.
                        derived = ComposeRuntime.derivedStateOf(StateLambda(uiState, 2))
                        composer.updateRememberedValue(derived)
                    }
                    val showFilters = derived as State<*>
                    composer.end(false)
                    val top = Arrangements.top
                    val listState: State<*> = uiState
                    // The column fills the box and stacks, in order, the optional filter chips,
                    // the optional empty hint, the status view and the feed.
                    val columnPolicy = Columns.measurePolicy(top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, fill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(setMeasurePolicy, composer, columnPolicy)
                    ComposeRuntime.set(setLocalMap, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(setModifier, composer, columnMaterialized)
                    composer.startReplaceGroup(-140798426)
                    // The chip row is placed in its own group, so toggling showFilters adds or
                    // removes only that subtree.
                    if (showFilters.value as Boolean) {
                        val filterModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f), 0.0f, 8f, 1
                        )
                        // The filter list and the selected filter are read fresh from the state
                        // each time the chip row is emitted.
                        val filters = (listState.value as ListUiState).filters
                        val selectedFilter = (listState.value as ListUiState).selectedFilter
                        composer.startReplaceGroup(-140787678)
                        val filterChanged = composer.changedInstance(delegate)
                        var onFilter = composer.rememberedValue()
                        if (filterChanged || onFilter === empty) {
                            // The selection callback is keyed only on the delegate instance, so
                            // choosing a chip calls the same remembered PopupLambda until the
                            // delegate changes.
                            onFilter = PopupLambda(delegate, 1)
                            composer.updateRememberedValue(onFilter)
                        }
                        val filterCallback = onFilter as Function1<Any?, Unit>
                        composer.end(false)
                        ChipRows.chipRow(filterModifier, filters, selectedFilter, filterCallback, composer, 6)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-140782757)
                    val latest = listState.value as ListUiState
                    // Repeats the showHint test against the latest state value. The hint is
                    // emitted only for an empty, finished list whose status equals NoneState.
                    if (latest.items.isEmpty() && latest.status == none && latest.finished) {
                        ListParts.emptyHint(0, 6, composer, androidx.compose.foundation.layout.a_2.j(fill, 16f, 4f))
                    }
                    composer.end(false)
                    val currentStatus = (listState.value as ListUiState).status
                    // ErrorResult and ErrorContent both lead to the loading view. ErrorState shows
                    // the error view, EmptyResult shows the placeholder, and any other status
                    // emits an empty group.
                    if (currentStatus != ErrorResult && currentStatus != ErrorContent) {
                        if (currentStatus == ErrorState) {
                            composer.startReplaceGroup(-68696738)
                            ScreenParts.errorView(fill, composer, 6)
                            composer.end(false)
                        } else if (currentStatus == EmptyResult) {
                            composer.startReplaceGroup(-68555812)
                            ViewHelpers.placeholder(fill, composer, 6)
                            composer.end(false)
                        } else {
                            // An empty group with its own key keeps every status outcome in a
                            // distinct group, so switching from a view to nothing removes the old
                            // view cleanly.
                            composer.startReplaceGroup(-68437578)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(-68831774)
                        Loaders.loading(fill, composer, 6)
                        composer.end(false)
                    }
                    val items = (listState.value as ListUiState).items
                    val loadingMore = (listState.value as ListUiState).loadingMore
                    composer.startReplaceGroup(-140744803)
                    val coroutineScope = third as CoroutineScope
                    // The item callback depends on both the scope and the delegate. A new instance
                    // of either replaces the LaunchLambda, and a stale scope is never kept.
                    val launchChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(delegate)
                    var onItem = composer.rememberedValue()
                    if (launchChanged || onItem === empty) {
                        onItem = LaunchLambda(2, coroutineScope, delegate)
                        composer.updateRememberedValue(onItem)
                    }
                    val itemCallback = onItem as Function1<Any?, Unit>
                    composer.end(false)
                    composer.startReplaceGroup(-140748988)
                    val popupChanged = composer.changedInstance(delegate)
                    var onPopup = composer.rememberedValue()
                    if (popupChanged || onPopup === empty) {
                        // The popup callback is keyed on the delegate alone, like the refresh and
                        // filter callbacks.
                        onPopup = PopupLambda(delegate, 2)
                        composer.updateRememberedValue(onPopup)
                    }
                    val popupCallback = onPopup as Function1<Any?, Unit>
                    composer.end(false)
                    // The feed is always emitted after the status view, whatever the status, so
                    // the loading, error or placeholder view and the list share the column.
                    FeedLists.feed(fill, items, loadingMore, itemCallback, popupCallback, composer, 6)
                    // Closes the column node. The indicator that follows is a child of the box,
                    // emitted after the column.
                    composer.end(true)
                    RefreshIndicators.indicator(
                        (listState.value as ListUiState).refreshing, refreshState,
                        boxScope.a(emptyModifier, Alignments.topCenter), 0L, 0L, composer, 64
                    )
                    // Closes the box node opened for the pull-to-refresh area.
                    composer.end(true)
                }
                return unit
            }
            1 -> {
                val columnScope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                // Skips only when bit 16 is set and bit 1 is clear. For example, 16 allows a skip,
                // while 17 or 0 forces the layout to run.
                if (flags and 17 == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // One lazy list state is remembered for the grid. It is passed both to the
                    // grid and to the share callback, so the callback works with the same scroll
                    // state.
                    val lazyState = LazyStates.remember(0, composer, 0, 3)
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, fill)
                    val create = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(NodeOps.setMeasurePolicy, composer, boxPolicy)
                    ComposeRuntime.set(NodeOps.setLocalMap, composer, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(NodeOps.setModifier, composer, materialized)
                    composer.startReplaceGroup(400023624)
                    // The sheet state is tracked with changed, while the scope and the handler are
                    // tracked with changedInstance. All four inputs feed one flag that decides
                    // whether the grid's item callback is rebuilt.
                    val sheetState = fourth as MutableState<*>
                    val sheetChanged = composer.changed(sheetState)
                    val coroutineScope = third as CoroutineScope
                    val scopeChanged = sheetChanged or composer.changedInstance(coroutineScope) or composer.changed(lazyState)
                    val shareHandler = first as MemeShareHandler
                    val anyChanged = scopeChanged or composer.changedInstance(shareHandler)
                    var onItem = composer.rememberedValue()
                    if (anyChanged || onItem === empty) {
                        // Replaced whenever the lazy state, the sheet state, the scope or the
                        // handler changes, so the callback never refers to an outdated input.
                        onItem = ShareSheetLambda(lazyState, sheetState, coroutineScope, shareHandler)
                        composer.updateRememberedValue(onItem)
                    }
                    val itemCallback = onItem as Function1<Any?, Unit>
                    composer.end(false)
                    // The grid fills the box and receives only the modifier, the lazy state and
                    // the item callback. The other arguments are left at null or false.
                    ScreenParts.lazyGrid(fill, lazyState, null, null, null, null, false, null, itemCallback, composer, 6, 508)
                    val progressModifier = boxScope.a(
                        androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f), Alignments.bottomCenter
                    )
                    val horizontal = 16f
                    // The progress value comes from the State in captured1 and is converted with
                    // Number.toFloat. The bar is aligned at the bottom centre with 16 of
                    // horizontal and 8 of bottom padding, and it overlaps the grid.
                    ProgressBars.progressBar(
                        androidx.compose.foundation.layout.a_2.l(progressModifier, horizontal, 0.0f, horizontal, 8f, 2),
                        ((second as State<*>).value as Number).toFloat(),
                        ComposableLambdas.remember(-1654999725, ScreenContent(shareHandler, 8), composer), composer, 384
                    )
                    // Closes the box that holds the grid and the progress bar.
                    composer.end(true)
                }
                return unit
            }
            2 -> {
                val flowScope = receiver as FlowRowScope
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                if (flags and 17 == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits one toggle chip per tag, in the collection's iteration order. An empty
                    // collection emits no chips.
                    for (element in first as com.google.common.collect.h<*>) {
                        val tag = element as Tag
                        val label = tag.label
                        val selectedIds = second as Set<Any?>
                        val id = tag.id
                        // A tag is selected when its id is in the captured set. For example, with
                        // selected ids {3, 7}, the tag with id 7 is marked and the tag with id 4
                        // is not.
                        val isSelected = selectedIds.contains(id)
                        // Each iteration opens a group with the same key, so remembered callbacks
                        // are matched to tags by position. Reordering tags pairs the old callbacks
                        // with new positions, but those callbacks depend only on onToggle and
                        // tagModel.
                        composer.startReplaceGroup(-957604268)
                        val onToggle = fourth as Function3<*, *, *>
                        val toggleChanged = composer.changed(onToggle)
                        val tagModel = third as TagModel
                        val anyChanged = toggleChanged or composer.changedInstance(tagModel)
                        var onClick = composer.rememberedValue()
                        if (anyChanged || onClick === empty) {
                            // The callback does not capture the tag. toggleChip is given the id
                            // separately, and the callback takes two arguments.
                            onClick = ToggleLambda(onToggle, tagModel, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickCallback = onClick as Function2<Any?, Any?, Unit>
                        composer.end(false)
                        ListParts.toggleChip(label, id, isSelected, clickCallback, null, composer, 0)
                    }
                }
                return unit
            }
            3 -> {
                val columnScope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                if (flags and 17 == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c_2.c
                    // spaceBetween places the category name at the start and the drag-handle
                    // button at the end of a full-width row.
                    val rowPolicy = Rows.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, fill)
                    val create = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(NodeOps.setMeasurePolicy, composer, rowPolicy)
                    ComposeRuntime.set(NodeOps.setLocalMap, composer, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(NodeOps.setModifier, composer, materialized)
                    val name = (first as Category).name
                    val nameModifier = androidx.compose.foundation.layout.a_2.k(emptyModifier, 8f, 0.0f, 2)
                    composer.startReplaceGroup(1693237891)
                    val colors = composer.consume(ColorLocals.current) as AppColors
                    composer.end(false)
                    // The name colour comes from the AppColors local that is read just before.
                    Texts.text(name, nameModifier, colors.textColor(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064)
                    composer.startReplaceGroup(-1105260890)
                    val reorderItem = third as ReorderItem
                    val startChanged = composer.changed(reorderItem)
                    var onDragStarted = composer.rememberedValue()
                    // The drag-start callback is rebuilt only when the ReorderItem changes. The
                    // stop callback follows the same rule, so both always refer to the same item.
                    if (startChanged || onDragStarted === empty) {
                        onDragStarted = DragStartLambda(reorderItem, 0)
                        composer.updateRememberedValue(onDragStarted)
                    }
                    val dragStartCallback = onDragStarted as Function1<Any?, Unit>
                    composer.end(false)
                    composer.startReplaceGroup(-1105249980)
                    val stopChanged = composer.changed(reorderItem)
                    var onDragStopped = composer.rememberedValue()
                    if (stopChanged || onDragStopped === empty) {
                        onDragStopped = DragStopLambda(reorderItem, 1)
                        composer.updateRememberedValue(onDragStopped)
                    }
                    val dragStopCallback = onDragStopped as Function0<Unit>
                    composer.end(false)
                    val dragState = second as DragDropState
                    // Attaches the drag behaviour to the handle itself. It combines the drag
                    // state, the interaction source from captured3 and both callbacks, so dragging
                    // starts from the icon rather than from the whole row.
                    val handleModifier = ComposedModifiers.composed(
                        emptyModifier,
                        DragHandleModifier(dragState, fourth as InteractionSource, dragStartCallback, dragStopCallback, 0)
                    )
                    composer.startReplaceGroup(-1105235082)
                    var semanticsBlock = composer.rememberedValue()
                    // No inputs are checked, so the semantics block is stored once on first
                    // composition and reused afterwards.
                    if (semanticsBlock === empty) {
                        semanticsBlock = ClearSemantics.instance
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsProperties = semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>
                    composer.end(false)
                    val lastId: AtomicInteger = SemanticsIds.lastId
                    // Clear-and-set semantics replace the handle's own semantics with the stored
                    // block.
                    val iconModifier = handleModifier.then(ClearAndSetSemanticsElement(semanticsProperties))
                    composer.startReplaceGroup(-1105233323)
                    var onClick = composer.rememberedValue()
                    // The click is a stored no-op, so tapping the icon does nothing. Only drag
                    // gestures through the handle modifier have an effect.
                    if (onClick === empty) {
                        onClick = NoOpClick.instance
                        composer.updateRememberedValue(onClick)
                    }
                    val clickCallback = onClick as Function0<Unit>
                    composer.end(false)
                    // The button gets the composed handle modifier and the drag-handle icon.
                    IconButtons.iconButton(clickCallback, iconModifier, false, null, null, CategoryIcons.dragHandle, composer, 1572870, 60)
                    composer.end(true)
                }
                return unit
            }
            4 -> {
                val columnScope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                if (flags and 17 == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier.instance
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, base)
                    val create = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(NodeOps.setMeasurePolicy, composer, columnPolicy)
                    ComposeRuntime.set(NodeOps.setLocalMap, composer, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(NodeOps.setModifier, composer, materialized)
                    // The title text is loaded through stringResource and drawn with the
                    // typography's title style and 16 by 8 padding.
                    val title = ComposeHelpers.stringResource(2131952017, composer)
                    val small = 8f
                    val large = 16f
                    val titleModifier = androidx.compose.foundation.layout.a_2.j(base, large, small)
                    composer.startReplaceGroup(-1834013790)
                    val typography = composer.consume(TypographyLocals.local) as AppTypography
                    composer.end(false)
                    val titleStyle = typography.title
                    composer.startReplaceGroup(1693237891)
                    val titleColors = composer.consume(ColorLocals.current) as AppColors
                    composer.end(false)
                    Texts.text(title, titleModifier, titleColors.textColor(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528)
                    composer.startReplaceGroup(1586999289)
                    // Builds one full-width clickable row per option. Each row holds a radio
                    // button and a label. An empty list leaves only the title and the bottom
                    // spacer.
                    for (option in first as List<Option>) {
                        // Each row is clipped to rounded corners of radius small, so its ripple
                        // stays inside the rounded shape.
                        val rowModifier = LoadStatus.clip(
                            androidx.compose.foundation.layout.c_2.b(base, 1.0f), RoundedShapes.rounded(small)
                        )
                        composer.startReplaceGroup(933552392)
                        var source = composer.rememberedValue()
                        if (source === empty) {
                            source = com.google.android.gms.measurement.internal.a_2.p(composer)
                        }
                        val interactionSource = source as InteractionSource
                        composer.end(false)
                        composer.startReplaceGroup(1693237891)
                        val colorsLocal = ColorLocals.current
                        val rippleColors = composer.consume(colorsLocal) as AppColors
                        composer.end(false)
                        // The ripple takes its colour from the theme's rippleColor. The consume
                        // call sits in its own group with the same key used for other colour
                        // reads.
                        val ripple = Ripples.ripple(0.0f, 3, rippleColors.rippleColor())
                        composer.startReplaceGroup(933546537)
                        val onSelect = second as Function1<*, *>
                        // Keyed on onSelect, the option and onDismiss. A row's click callback is
                        // rebuilt when any of these change, so the click always reports the option
                        // the row is showing.
                        val selectChanged = composer.changed(onSelect) or composer.changed(option)
                        val onDismiss = fourth as Function0<*>
                        val anyChanged = selectChanged or composer.changed(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (anyChanged || onClick === empty) {
                            onClick = SelectLambda(onSelect, option, onDismiss, 4)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickCallback = onClick as Function0<Unit>
                        composer.end(false)
                        // The rounded row modifier, the interaction source, the ripple and the
                        // click callback are combined here. The result then gets 16 horizontal and
                        // 12 vertical padding.
                        val clickable = androidx.compose.foundation.a_2.d(rowModifier, interactionSource, ripple, false, null, clickCallback, 28)
                        val inner = 12f
                        val paddedRow = androidx.compose.foundation.layout.a_2.j(clickable, large, inner)
                        val vertical = Alignments.centerVertically
                        val rowPolicy = Rows.measurePolicy(Arrangements.start, vertical, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocalMap()
                        val rowMaterialized = ComposedModifiers.materialize(composer, paddedRow)
                        val rowCreate = NodeOps.create
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowCreate)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.set(NodeOps.setMeasurePolicy, composer, rowPolicy)
                        ComposeRuntime.set(NodeOps.setLocalMap, composer, rowLocals)
                        val rowSetKeyHash = NodeOps.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, rowSetKeyHash)
                        }
                        ComposeRuntime.set(NodeOps.setModifier, composer, rowMaterialized)
                        // The radio is on when the option id equals the captured String. When that
                        // value is null, only an option whose id is also null is marked.
                        RadioButtons.radioButton(
                            option.id == (third as String?),
                            androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, inner, 0.0f, 11), false, null,
                            composer, 432
                        )
                        composer.startReplaceGroup(1693237891)
                        val labelColors = composer.consume(colorsLocal) as AppColors
                        composer.end(false)
                        val labelColor = labelColors.textColor()
                        Texts.text(option.label, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                        // Closes this option's row node, keeping the node count balanced on each
                        // pass of the loop.
                        composer.end(true)
                    }
                    // Ends the replace group that wraps the whole option loop.
                    composer.end(false)
                    // A full-width spacer of height 36 below the options.
                    Boxes.spacer(
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 36f),
                        composer, 6
                    )
                    // Closes the column holding the title, the option rows and the spacer.
                    composer.end(true)
                }
                return unit
            }
            5 -> {
                val columnScope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                if (flags and 17 == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column has 16 padding on every side and centres its children
                    // horizontally. It holds the picker box and then the confirm button.
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(emptyModifier, 16f)
                    val centered = Alignments.centerHorizontally
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, centered, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    val create = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeRuntime.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeRuntime.set(setLocalMap, composer, columnLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeRuntime.set(setModifier, composer, columnMaterialized)
                    // The full-width box centres the row of wheels, and the highlight emitted
                    // later is drawn inside this same box.
                    val boxModifier = androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f)
                    )
                    val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(setMeasurePolicy, composer, boxPolicy)
                    ComposeRuntime.set(setLocalMap, composer, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(setModifier, composer, boxMaterialized)
                    val itemHeight = 26f
                    val sidePadding = 100f
                    // Inset by 100 on the left and right, which leaves the two wheels to share the
                    // remaining width.
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c, sidePadding, 0.0f, sidePadding, 0.0f, 10
                    )
                    val rowPolicy = Rows.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(setMeasurePolicy, composer, rowPolicy)
                    ComposeRuntime.set(setLocalMap, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(setModifier, composer, rowMaterialized)
                    // Each wheel gets an aspect ratio of 3 and an item size of 150 by 26.
                    val firstPickerModifier = AspectRatios.aspectRatio(emptyModifier, 3.0f)
                    val itemWidth = 150f
                    val firstSize = ViewHelpers.dpSize(itemWidth, itemHeight)
                    val selection = fourth as MutableState<*>
                    // The first wheel's index is read from Selection.first and the second's from
                    // Selection.second, so both wheels reflect the shared state on each
                    // recomposition.
                    val firstIndex = (selection.value as Selection).first
                    val firstOptions = second as ArrayList<*>
                    val firstCount = firstOptions.size
                    composer.startReplaceGroup(-1136177208)
                    // Keyed only on the list instance. The selection holder is captured without
                    // being checked for change.
                    val firstChanged = composer.changedInstance(firstOptions)
                    var onFirstPicked = composer.rememberedValue()
                    if (firstChanged || onFirstPicked === empty) {
                        // The last argument tells the two PickLambda instances apart: 0 for the
                        // first wheel's list and 1 for the second's. Both write into the same
                        // selection state.
                        onFirstPicked = PickLambda(firstOptions, selection, 0)
                        composer.updateRememberedValue(onFirstPicked)
                    }
                    val firstCallback = onFirstPicked as Function1<Any?, Unit>
                    composer.end(false)
                    // The wheel is given its option count and current index. Its item content
                    // comes from a remembered composable lambda over the same list.
                    Controls.wheelPicker(
                        firstPickerModifier, firstSize, firstIndex, firstCount, firstCallback, false,
                        ComposableLambdas.remember(-1514425293, PickItemLambda(0, firstOptions), composer), composer,
                        100687920
                    )
                    val secondPickerModifier = AspectRatios.aspectRatio(emptyModifier, 3.0f)
                    val secondSize = ViewHelpers.dpSize(itemWidth, itemHeight)
                    val secondIndex = (selection.value as Selection).second
                    val secondOptions = third as ArrayList<*>
                    val secondCount = secondOptions.size
                    composer.startReplaceGroup(-1136146580)
                    val secondChanged = composer.changedInstance(secondOptions)
                    var onSecondPicked = composer.rememberedValue()
                    if (secondChanged || onSecondPicked === empty) {
                        onSecondPicked = PickLambda(secondOptions, selection, 1)
                        composer.updateRememberedValue(onSecondPicked)
                    }
                    val secondCallback = onSecondPicked as Function1<Any?, Unit>
                    composer.end(false)
                    Controls.wheelPicker(
                        secondPickerModifier, secondSize, secondIndex, secondCount, secondCallback, false,
                        ComposableLambdas.remember(1929776682, PickItemLambda(1, secondOptions), composer), composer,
                        100687920
                    )
                    // Closes the row of wheels. The highlight is then emitted inside the box, and
                    // the next end closes the box.
                    composer.end(true)
                    Highlights.highlight(null, composer, 48)
                    composer.end(true)
                    val confirmText = ComposeHelpers.stringResource(2131952047, composer)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f)
                    composer.startReplaceGroup(-1960631501)
                    val onConfirm = first as Function2<*, *, *>
                    // Keyed only on the confirm callback. The lambda is given the selection
                    // holder, not a snapshot of its value.
                    val confirmChanged = composer.changed(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (confirmChanged || onClick === empty) {
                        onClick = ConfirmLambda(19, onConfirm, selection)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickCallback = onClick as Function0<Unit>
                    composer.end(false)
                    // A full-width button with the confirm text, placed below the picker box in
                    // the column.
                    Controls.button(buttonModifier, confirmText, null, null, clickCallback, composer, 6)
                    // Closes the outer column of the picker branch.
                    composer.end(true)
                }
                return unit
            }
            else -> {
                // Handles caseIndex values 6 and above and any negative value, with the timeline
                // model, a modifier, a scope and the timeline state as captures.
                val padding = receiver as ContentPadding
                val composer = rawComposer as Composer
                val flags = (rawChanged as Number).toInt()
                // Adds the "changed" bits for the padding argument when the caller did not supply them.
                val dirty = if (flags and 6 == 0) {
                    flags or (if (composer.changed(padding)) 4 else 2)
                } else flags
                if (dirty and 19 == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState: State<*> = fourth as MutableState<*>
                    val refreshing = (uiState.value as TimelineUiState).refreshing
                    composer.startReplaceGroup(101341865)
                    val model = first as TimelineModel
                    val modelChanged = composer.changedInstance(model)
                    var onRefresh = composer.rememberedValue()
                    if (modelChanged || onRefresh === empty) {
                        // Recreated only when a different model instance arrives, so the refresh
                        // state stays bound to the current model.
                        onRefresh = DispatchLambda(model, 27)
                        composer.updateRememberedValue(onRefresh)
                    }
                    val refreshCallback = onRefresh as Function0<Unit>
                    composer.end(false)
                    val refreshState = ComposeHelpers.rememberRefreshState(refreshing, refreshCallback, composer)
                    val padded = androidx.compose.foundation.layout.a_2.h(second as Modifier2, padding)
                    val fill = androidx.compose.foundation.layout.c_2.c
                    // The pull gesture wraps the whole padded box, so empty, loading and offline
                    // views can all be pulled to refresh.
                    val boxModifier = PullRefreshModifiers.pullRefresh(padded.then(fill), refreshState)
                    val center = Alignments.center
                    val boxPolicy = Boxes.measurePolicy(center, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    val create = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(NodeOps.setMeasurePolicy, composer, boxPolicy)
                    ComposeRuntime.set(NodeOps.setLocalMap, composer, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(NodeOps.setModifier, composer, materialized)
                    composer.startReplaceGroup(-1576066566)
                    // showEmpty, showLoading, a non-empty list and showOffline are checked
                    // independently in separate groups. Any combination can be emitted together,
                    // and the views overlap in the same box.
                    if ((uiState.value as TimelineUiState).showEmpty) {
                        Placeholders.empty(0, 0, composer, boxScope.a(emptyModifier, center))
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1576061565)
                    if ((uiState.value as TimelineUiState).showLoading) {
                        Loaders.loading(boxScope.a(emptyModifier, center), composer, 0)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1576056691)
                    // The list is emitted only when there are items, on a rectangular background
                    // in the theme's surface colour.
                    if (!(uiState.value as TimelineUiState).items.isEmpty()) {
                        composer.startReplaceGroup(1693237891)
                        val colors = composer.consume(ColorLocals.current) as AppColors
                        composer.end(false)
                        val listModifier = fill.background(colors.surfaceColor(), Shapes.rectangle)
                        val items = (uiState.value as TimelineUiState).items
                        val loadingMore = (uiState.value as TimelineUiState).loadingMore
                        composer.startReplaceGroup(-1576046530)
                        val coroutineScope = third as CoroutineScope
                        // The item callback follows both the scope and the model. A new instance
                        // of either replaces the LaunchLambda.
                        val launchChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(model)
                        var onItem = composer.rememberedValue()
                        if (launchChanged || onItem === empty) {
                            onItem = LaunchLambda(23, coroutineScope, model)
                            composer.updateRememberedValue(onItem)
                        }
                        val itemCallback = onItem as Function1<Any?, Unit>
                        composer.end(false)
                        composer.startReplaceGroup(-1576038619)
                        val actionChanged = composer.changedInstance(model)
                        var onAction = composer.rememberedValue()
                        if (actionChanged || onAction === empty) {
                            // The action callback depends on the model alone and is passed to the
                            // list next to the item callback.
                            onAction = TimelineLambda(model, 1)
                            composer.updateRememberedValue(onAction)
                        }
                        val actionCallback = onAction as Function1<Any?, Unit>
                        composer.end(false)
                        ItemLists.itemList(listModifier, items, loadingMore, itemCallback, actionCallback, composer, 0)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1576034237)
                    if ((uiState.value as TimelineUiState).showOffline) {
                        Placeholders.offline(boxScope.a(emptyModifier, center), composer, 0)
                    }
                    composer.end(false)
                    // The indicator is emitted last, at the top centre, after all the state views
                    // and the list.
                    RefreshIndicators.indicator(
                        (uiState.value as TimelineUiState).refreshing, refreshState,
                        boxScope.a(emptyModifier, Alignments.topCenter), 0L, 0L, composer, 64
                    )
                    // Closes the timeline box.
                    composer.end(true)
                }
                return unit
            }
        }
    }
}
