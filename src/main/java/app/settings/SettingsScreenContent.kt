/*
 * Renders one of three composable screens from a single invoke method, `f`, chosen by `kind`. `f`
 * receives a scope or padding value, a Composer and a changed bitmask. Kind 0 draws settings
 * content from a SettingsState `State` and adds up to three dialogs, each switched on by a flag in
 * that state. Kind 1 draws a padded column holding a label, a list and a button. Any other kind
 * draws a scrollable editor from a UserRateUiState. Each branch reuses its callbacks through the
 * composer's remembered slots until the inputs they were built from change.
 */
package app.settings

import R0.L_2
import S.F0_2
import S.Z2_2
import S.j1_2
import S.p2_2
import V.R0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.R
import app.actions.StateAction
import app.adapters.StateUpdateAdapter
import app.callbacks.ViewModelBiCallback
import app.cards.CardContent
import app.disk.ContinuationDispatcher
import kotlinx.coroutines.CoroutineScope
import userrate.UserRateUiState
import userrate.UserRateViewModel
import app.filter.FilterValueType
import app.home.DispatchingFunctionReference
import app.lists.ListContent
import app.score.ScoreFormatContent
import app.selection.SelectionSource
import app.status.StatusEditor
import app.theme2.AppTypography
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import app.theme2.ThemeTypographyLocal
import app.values.ContentSlot
import app.values.ValueFactory
import t.x0_2
import wheelpicker.WheelPickerState
import z.b0_2
import z.g0_2
import z.r_2
import z.s_2

// One class for three composable content lambdas; [kind] selects which one runs.
class SettingsScreenContent : M6.f {
    /**
     * Chooses the branch in `f`: 0 picks the first branch, 1 the second, and any other value the
     * third. The typed constructor always sets 0.
     */
    @JvmField
    val kind: Int

    /**
     * Read in every branch. Kind 0 casts its value to SettingsState and the third branch casts it
     * to UserRateUiState. Kind 1 hands the `State` object itself to ListContent and StateAction.
     */
    @JvmField
    val state: State<Any?>

    /**
     * Holds a different type per branch, recovered by a cast in `f`: SettingsScreenViewModel for
     * kind 0, LazyListState for kind 1 and UserRateViewModel for the third branch. A wrong type
     * fails only when `f` runs.
     */
    @JvmField
    val viewModel: Any?

    @JvmField
    val host: Any?

    @JvmField
    val items: Any?

    @JvmField
    val callback: Any?

    constructor(state: State<Any?>, viewModel: SettingsScreenViewModel, host: p2_2, items: List<*>, callback: CoroutineScope) {
        // This constructor can only build the kind 0 branch. Its parameter types match the casts
        // that branch makes, so those casts cannot fail for objects built here.
        kind = 0
        this.state = state
        this.viewModel = viewModel
        this.host = host
        this.items = items
        this.callback = callback
    }

    /**
     * Accepts any objects and checks none of them. A field whose type does not fit the chosen kind
     * throws ClassCastException the first time `f` composes that branch.
     */
    constructor(viewModel: Any?, host: Any?, items: Any?, callback: Any?, state: State<Any?>, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.host = host
        this.items = items
        this.callback = callback
        this.state = state
    }

    /**
     * `p3` arrives boxed and is read through Number.toInt. `p1` is the only argument whose change
     * is compared in branches 0 and 2.
     */
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val innerPadding = p1 as b0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Bits 1–2 of changed (mask 6) are filled in only when both are zero: 4 if
                // composer.changed(innerPadding) is true, else 2. With changed 16 and g false, 16 or 2
                // is 18, so skipping depends on composer.skipping. With g true, 16 or 4 masked by 0x13
                // is 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    // Skipping leaves the previous output in place, so no remembered callback is
                    // read or rebuilt on this pass.
                    composer.skipToGroupEnd()
                } else {
                    // This modifier is built again on every pass that is not skipped; it is not
                    // remembered.
                    val listModifier = androidx.compose.foundation.layout.a_2.h(Modifier, innerPadding)
                        .c(androidx.compose.foundation.layout.c_2.c)
                    // Wraps the remember logic in its own replace group, closed right after the
                    // cast below. Each group in this method has its own key.
                    composer.startReplaceGroup(1487369983)
                    val settingsState: R0_2 = state
                    // The two checks are joined with the non-short-circuit `or`. Both `changed`
                    // calls therefore run on every pass and each reads its own slot. With `||`, a
                    // true first check would skip the second call and shift the slots read after
                    // it.
                    val stateChanged = composer.changed(settingsState)
                    val screenViewModel = viewModel as SettingsScreenViewModel
                    val listInvalid = stateChanged or composer.changedInstance(screenViewModel)
                    var listContent = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, which forces the
                    // first build.
                    val empty: Any = Composer.Empty
                    // A new adapter is built and stored when the state or view model differs from
                    // what was checked, or when the slot still holds Composer.Empty. Otherwise the stored
                    // one is reused.
                    if (listInvalid || listContent == empty) {
                        // The adapter is given the `State` object rather than its current value. A
                        // new state value alone therefore does not rebuild it.
                        listContent = StateUpdateAdapter(15, screenViewModel, settingsState)
                        composer.updateRememberedValue(listContent)
                    }
                    // Whatever sits in this slot must be an M6.c_2, or the cast throws.
                    val content = listContent as M6.c_2
                    composer.endReplaceGroup()
                    o7.d_2.d(listModifier, null, null, null, null, null, false, null, content, composer, 0, 510)

                    // Puts the optional dialog in its own group. Whether the dialog is present or
                    // absent then does not move the slots of the code after it; the group closes
                    // after the if.
                    composer.startReplaceGroup(1487459837)
                    // Reading `state.value` during composition ties this pass to the state. The
                    // first two dialog flags are checked in separate ifs, so both dialogs can
                    // appear in the same pass.
                    if ((settingsState.value as SettingsState).isSelectInitialSectionDialogShown) {
                        val destination = (settingsState.value as SettingsState).selectedSection.destination
                        composer.startReplaceGroup(1487467352)
                        val sectionViewModelChanged = composer.changedInstance(screenViewModel)
                        var onSectionSelected = composer.rememberedValue()
                        if (sectionViewModelChanged || onSectionSelected == empty) {
                            // Rebuilt only when a different view model instance arrives, because
                            // `changedInstance` compares by identity. The 0 here and the 1 in the
                            // status-reorder callback are different arguments to the same
                            // constructor.
                            onSectionSelected = ViewModelCallback(screenViewModel, 0)
                            composer.updateRememberedValue(onSectionSelected)
                        }
                        val sectionCallback = onSectionSelected as M6.c_2
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1487471097)
                        val scope = callback as CoroutineScope
                        val scopeChanged = composer.changedInstance(scope)
                        val sheetState = host as p2_2
                        // This dismiss action depends on three inputs: the scope, the sheet state
                        // and the view model. All three checks run on every pass, for the slot
                        // reason given above.
                        val dismissInvalid = scopeChanged or composer.changed(sheetState) or composer.changedInstance(screenViewModel)
                        var onDismiss = composer.rememberedValue()
                        if (dismissInvalid || onDismiss == empty) {
                            // j1_2 is also built in the third branch with 3 as its last argument;
                            // here it gets 1.
                            onDismiss = j1_2(scope, sheetState, screenViewModel, 1)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismiss = onDismiss as M6.a_2
                        composer.endReplaceGroup()
                        val sections = items as List<*>
                        // `host` is passed again here; it is the same object as `sheetState`. The
                        // section list comes from `items`, and the route is read from
                        // `selectedSection.destination`.
                        Q5.b_2.j(host as p2_2, sections, sectionCallback, dismiss, destination.route, composer, 0)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1487480983)
                    // This flag is independent of the initial-section flag, so this dialog can be
                    // shown at the same time as that one.
                    if ((settingsState.value as SettingsState).isStatusReorderDialogShown) {
                        val statuses = (settingsState.value as SettingsState).personalRibbonStatuses
                        composer.startReplaceGroup(1487488031)
                        val reorderViewModelChanged = composer.changedInstance(screenViewModel)
                        var onStatusesChanged = composer.rememberedValue()
                        if (reorderViewModelChanged || onStatusesChanged == empty) {
                            onStatusesChanged = ViewModelCallback(screenViewModel, 1)
                            composer.updateRememberedValue(onStatusesChanged)
                        }
                        val statusesCallback = onStatusesChanged as M6.c_2
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1487484440)
                        val dismissViewModelChanged = composer.changedInstance(screenViewModel)
                        var onDismiss = composer.rememberedValue()
                        if (dismissViewModelChanged || onDismiss == empty) {
                            // SettingsCallback is built here with 0 and in the time-picker dialog
                            // with 1. Each is rebuilt only when the view model instance changes.
                            onDismiss = SettingsCallback(screenViewModel, 0)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismiss = onDismiss as M6.a_2
                        composer.endReplaceGroup()
                        O6.a_2.D(null, statusesCallback, statuses, dismiss, composer, 0)
                    }
                    composer.endReplaceGroup()

                    // Unlike the two dialogs above, this conditional has no replace group of its
                    // own. It is the last content emitted in this branch.
                    if ((settingsState.value as SettingsState).isNotificationTimePickerDialogShown) {
                        val timeData = (settingsState.value as SettingsState).notificationTimeData
                        composer.startReplaceGroup(1487502055)
                        val timeViewModelChanged = composer.changedInstance(screenViewModel)
                        var onTimeSelected = composer.rememberedValue()
                        if (timeViewModelChanged || onTimeSelected == empty) {
                            // This remembered callback is cast to M6.e_2, not to M6.c_2 like the
                            // other dialog callbacks.
                            onTimeSelected = ViewModelBiCallback(screenViewModel, 4)
                            composer.updateRememberedValue(onTimeSelected)
                        }
                        val timeCallback = onTimeSelected as M6.e_2
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1487507132)
                        val dismissViewModelChanged = composer.changedInstance(screenViewModel)
                        var onDismiss = composer.rememberedValue()
                        if (dismissViewModelChanged || onDismiss == empty) {
                            onDismiss = SettingsCallback(screenViewModel, 1)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismiss = onDismiss as M6.a_2
                        composer.endReplaceGroup()
                        // The time data and `host` go to FilterValueType.show together with the
                        // two remembered callbacks.
                        FilterValueType.show(null, timeData, host as p2_2, timeCallback, dismiss, composer, 0)
                    }
                }
                // Every branch ends by returning y6.q_2.a.
                return y6.q_2.a
            }
            1 -> {
                // This branch expects host to be a SelectionSource, items a WheelPickerState,
                // viewModel a LazyListState and callback an M6.c_2.
                val cardScope = p1 as z.t_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Unlike the other two branches, `p1` is never compared here; only bits 0 and 4 of
                // `changed` count. For example, `changed` 16 gives 16, so the branch skips if the
                // composer allows it. `changed` 17 gives 17, so the branch runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column is inset by 16f on all sides.
                    val padding = androidx.compose.foundation.layout.a_2.i(Modifier, 16f)
                    val spacing = 8f
                    // Uses the same 8f spacing as the list's arrangement below.
                    val columnPolicy: s_2 = r_2.a(z.i.g(spacing), h0.c_2.C, composer, 6)
                    // The hash, the locals and the materialized modifier are read before the node
                    // starts, because they are the values set on that node.
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(padding)
                    val factory: () -> Any = G0.i.b
                    // Opens the column node; the matching `endNode` is at the end of this branch.
                    // While inserting, a new node is created with `factory`; otherwise the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    V.b_2.w(G0.i.f, composer, columnPolicy)
                    V.b_2.w(G0.i.e, composer, localMap)
                    val setHash: (Nothing, Int) -> Unit = G0.i.g
                    // The hash is written only on first insert or when the stored value differs.
                    // This avoids calling `apply` on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setHash)
                    }
                    V.b_2.w(G0.i.d, composer, columnModifier)
                    val label = O6.a_2.j0(R.string.base_text_field_label, composer)
                    composer.startReplaceGroup(-1834013790)
                    // The typography is read inside its own replace group, and so are the colors
                    // below.
                    val typography = composer.consume(ThemeTypographyLocal.LocalTypography) as AppTypography
                    composer.endReplaceGroup()
                    val labelStyle: L_2 = typography.label
                    composer.startReplaceGroup(1693237891)
                    val colors = composer.consume(ThemeColorsLocal.LocalColors) as ThemeColors
                    composer.endReplaceGroup()
                    // The label is drawn with the label style and the theme text color.
                    Z2_2.b(
                        label, null, colors.textColor(), 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, labelStyle, composer, 0, 0, 65530
                    )
                    val listArrangement: z.f = z.i.g(spacing)
                    composer.startReplaceGroup(1558185787)
                    val selectionSource = host as SelectionSource
                    val sourceChanged = composer.changed(selectionSource)
                    val pickerState = items as WheelPickerState
                    // Both inputs are compared with `changed`, which tests equality, not identity.
                    // The `State` object is not part of the check.
                    val listInvalid = sourceChanged or composer.changed(pickerState)
                    var listContent = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    val currentState: State<Any?> = state
                    if (listInvalid || listContent == empty) {
                        // ListContent is given the `State` object together with the selection
                        // source and the picker state.
                        listContent = ListContent(currentState, selectionSource, pickerState, 7)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as M6.c_2
                    composer.endReplaceGroup()
                    // The `viewModel` field is cast to LazyListState here, so in kind 1 it carries
                    // the list's state.
                    o7.d_2.d(null, viewModel as LazyListState, null, listArrangement, null, null, false, null, content, composer, 24576, 493)
                    val buttonLabel = O6.a_2.j0(R.string.base_text_field_description, composer)
                    // A new HorizontalAlignElement is created on each pass that is not skipped.
                    val element = HorizontalAlignElement()
                    composer.startReplaceGroup(1558279932)
                    val onClick = callback as M6.c_2
                    val clickChanged = composer.changed(onClick)
                    var action = composer.rememberedValue()
                    if (clickChanged || action == empty) {
                        // Only the click callback is checked before rebuilding. The action also
                        // holds the `State` object, so it can read the current value.
                        action = StateAction(14, onClick, currentState)
                        composer.updateRememberedValue(action)
                    }
                    val buttonAction = action as M6.a_2
                    composer.endReplaceGroup()
                    // The button receives the alignment element, the second label and the
                    // remembered action.
                    n0.a_2.a(element, buttonLabel, null, null, buttonAction, composer, 0)
                    // Pairs with composer.startReusableNode() above, closing the column that holds the label, list
                    // and button.
                    composer.endNode()
                }
                return y6.q_2.a
            }
            else -> {
                // This branch expects viewModel to be a UserRateViewModel, items a List, host a
                // p2_2, callback a CoroutineScope, and state.value a UserRateUiState.
                val innerPadding = p1 as b0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same skip test as kind 0: `p1` is compared only when bits 1 and 2 of
                // `changed` are both 0.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll state is created before the column because the column's modifier
                    // needs it.
                    val scrollState: x0_2 = n0.h.p(composer)
                    val modifierCompanion: h0.m_2 = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifierCompanion, innerPadding)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The modifiers are applied in this order: the inner padding, then
                    // `fillMaxSize`, then n0.h.s with the scroll state.
                    val scrollModifier = n0.h.s(paddedModifier.c(fillMaxSize), scrollState, 14)
                    // Unlike kind 1, the column here uses z.i.c and has no explicit spacing.
                    val columnPolicy: s_2 = r_2.a(z.i.c, h0.c_2.C, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(scrollModifier)
                    // The factory and the four setters below are reused for the row node further
                    // down.
                    val factory: () -> Any = G0.i.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy: (Nothing, Int) -> Unit = G0.i.f
                    V.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    val setLocals: (Nothing, Int) -> Unit = G0.i.e
                    V.b_2.w(setLocals, composer, columnLocals)
                    val setHash: (Nothing, Int) -> Unit = G0.i.g
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setHash)
                    }
                    val setModifier: (Nothing, Int) -> Unit = G0.i.d
                    V.b_2.w(setModifier, composer, columnModifier)

                    val uiState: State<Any?> = state
                    val title = (uiState.value as UserRateUiState).title
                    val baseStyle: L_2 = n0.h.o(composer).h_2
                    val bold: V0.t_2 = V0.t_2.w
                    // This copy of the base style sets size 16 and bold. The section headers below
                    // are built the same way, and the row label uses size 14 instead.
                    val titleStyle = L_2.a(baseStyle, 0L, Q5.b_2.F(16), bold, null, 0L, 0L, null, 16777209)
                    val titleColor = n0.h.n(composer).e()
                    val verticalPadding = 8f
                    val horizontalPadding = 16f
                    // The title is padded 16 horizontally and 8 vertically.
                    Z2_2.b(
                        title, androidx.compose.foundation.layout.a_2.j(modifierCompanion, horizontalPadding, verticalPadding),
                        titleColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 3120, 55288
                    )

                    O6.a_2.w(
                        null, O6.a_2.j0(R.string.settings_screen_content_score_format_section_title, composer),
                        L_2.a(n0.h.o(composer).h_2, 0L, Q5.b_2.F(16), bold, null, 0L, 0L, null, 16777209), 0L,
                        verticalPadding, composer, 24576, 9
                    )
                    val editorViewModel = viewModel as UserRateViewModel
                    val options = items as List<*>
                    // A new ScoreFormatContent is built on every pass and wrapped by d0.i.d under
                    // a fixed key. It receives the same `options` list that the status sheet gets
                    // later.
                    F0_2.b(
                        null, null, null,
                        d0.i.d(1449119768, ScoreFormatContent(editorViewModel, options, uiState), composer), composer, 3072,
                        7
                    )

                    O6.a_2.w(
                        null, O6.a_2.j0(R.string.settings_screen_content_status_format_section_title, composer),
                        L_2.a(n0.h.o(composer).h_2, 0L, Q5.b_2.F(16), bold, null, 0L, 0L, null, 16777209), 0L,
                        verticalPadding, composer, 24576, 9
                    )
                    // Pads only the horizontal sides, by 16; the vertical value is 0.
                    val scoreModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, horizontalPadding, 0.0f, 2)
                    val score = (uiState.value as UserRateUiState).score
                    composer.startReplaceGroup(1149596482)
                    val scoreViewModelChanged = composer.changedInstance(editorViewModel)
                    var onScoreChanged = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    // The function reference is rebuilt only when a different view model instance
                    // arrives.
                    if (scoreViewModelChanged || onScoreChanged == empty) {
                        // The descriptor onScoreChanged(J)V names a method taking a long and
                        // returning void. Keep it in step with the method's name and signature on
                        // UserRateViewModel.
                        val reference = DispatchingFunctionReference(
                            1, editorViewModel, UserRateViewModel::class.java, "onScoreChanged",
                            "onScoreChanged(J)V", 0, 7
                        )
                        composer.updateRememberedValue(reference)
                        onScoreChanged = reference
                    }
                    // The remembered reference is cast to S6.e_2 and then to M6.c_2, so it must
                    // implement both types.
                    val scoreReference = onScoreChanged as S6.e_2
                    composer.endReplaceGroup()
                    // Receives the horizontally padded modifier, the score from the state and the
                    // method reference.
                    com.google.common.util.concurrent.b_2.i(scoreModifier, score, scoreReference as M6.c_2, composer, 6)

                    // This header uses a vertical padding of 4f instead of 8f.
                    O6.a_2.w(
                        null, O6.a_2.j0(R.string.settings_notifications_section_title, composer),
                        L_2.a(n0.h.o(composer).h_2, 0L, Q5.b_2.F(16), bold, null, 0L, 0L, null, 16777209), 0L,
                        4f, composer, 24576, 9
                    )

                    // Row: label, value, weighted spacer and card
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.k(modifierCompanion, horizontalPadding, 0.0f, 2), 1.0f
                    )
                    val centerVertically: h0.g_2 = h0.c_2.A
                    // The row's children are centered vertically and laid out with z.i.a.
                    val rowPolicy: z.h0_2 = g0_2.a(z.i.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    // The row node is opened while the column node is still open, so the row
                    // becomes a child of the column.
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    V.b_2.w(setMeasurePolicy, composer, rowPolicy)
                    V.b_2.w(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setHash)
                    }
                    V.b_2.w(setModifier, composer, rowMaterialized)
                    val rowLabel = O6.a_2.j0(R.string.settings_notifications_notification_time, composer)
                    val rowLabelStyle = L_2.a(n0.h.o(composer).h_2, 0L, Q5.b_2.F(14), bold, null, 0L, 0L, null, 16777209)
                    val rowLabelColor = n0.h.n(composer).e()
                    val currentState: R0_2 = uiState
                    Z2_2.b(
                        rowLabel, null, rowLabelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, rowLabelStyle,
                        composer, 0, 0, 65530
                    )
                    // The count is shown as plain text through `toString`.
                    val countText = (currentState.value as UserRateUiState).count.toString()
                    val countStyle = L_2.a(n0.h.o(composer).h_2, n0.h.n(composer).e(), 0L, null, null, 0L, 0L, null, 16777214)
                    Z2_2.b(
                        countText, androidx.compose.foundation.layout.a_2.k(modifierCompanion, horizontalPadding, 0.0f, 2),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, countStyle, composer, 48, 3072, 57340
                    )
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The element with LayoutWeightElement(1.0f, true) is the only weighted child
                    // of this row.
                    z.b_2.c(composer, LayoutWeightElement(1.0f, true))
                    // A new CardContent is built on every pass, from the view model and the number
                    // 12.
                    F0_2.b(null, null, null, d0.i.d(373051188, CardContent(editorViewModel, 12), composer), composer, 3072, 7)
                    // Pairs with the row's composer.startReusableNode(), so the label, count, spacer and card are
                    // the row's only children.
                    composer.endNode()

                    O6.a_2.w(
                        null, O6.a_2.j0(R.string.settings_notifications_enable_notifications, composer),
                        L_2.a(n0.h.o(composer).h_2, 0L, Q5.b_2.F(16), bold, null, 0L, 0L, null, 16777209), 0L,
                        verticalPadding, composer, 24576, 9
                    )
                    // The comment is read from the current UI state on each pass.
                    val comment: String = (currentState.value as UserRateUiState).comment
                    // This outer replace group contains a second group that closes before the
                    // field state is read; the outer group closes after the sync step.
                    composer.startReplaceGroup(448925542)
                    val inputs = arrayOfNulls<Any>(0)
                    val saver: com.google.android.gms.common.internal.r_2 = a5.a_2.b
                    composer.startReplaceGroup(1597790969)
                    val commentChanged = composer.changed(comment)
                    var initializer = composer.rememberedValue()
                    // The initializer is rebuilt when the comment changes by equality. The
                    // initializer is made from the comment string.
                    if (commentChanged || initializer == empty) {
                        initializer = ValueFactory(comment, 17)
                        composer.updateRememberedValue(initializer)
                    }
                    val init = initializer as M6.a_2
                    composer.endReplaceGroup()
                    // The field state is requested with an empty inputs array, the saver a5.a_2.b,
                    // the comment and the remembered initializer. The result is cast to a5.a_2,
                    // whose `a` field holds the text.
                    val textFieldState = o7.d_2.J(inputs, saver, comment, init, composer, 0, 0) as a5.a_2
                    // Keep the saved field text in sync with the current value
                    if (comment != (textFieldState.a.value as String)) {
                        // Example: if the comment is "x" and the saved text is "y", the text is
                        // set to "x". If both are equal, nothing is written, so a pass with no
                        // change does not trigger a write.
                        textFieldState.a(comment)
                    }
                    // Pairs with the composer.startReplaceGroup(448925542) call. The initializer's inner group was
                    // already closed.
                    composer.endReplaceGroup()

                    val fieldModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, horizontalPadding, verticalPadding)
                    composer.startReplaceGroup(1149683951)
                    val fieldViewModelChanged = composer.changedInstance(editorViewModel)
                    var onFieldAction = composer.rememberedValue()
                    if (fieldViewModelChanged || onFieldAction == empty) {
                        // Rebuilt only when the view model instance changes.
                        onFieldAction = ContinuationDispatcher(editorViewModel, 10)
                        composer.updateRememberedValue(onFieldAction)
                    }
                    val fieldCallback = onFieldAction as M6.c_2
                    composer.endReplaceGroup()
                    // A new ContentSlot, holding the field state and the view model, is built on
                    // every pass and passed in through d0.i.d.
                    a.a_2.a(
                        fieldModifier, textFieldState, null, fieldCallback, 0L, null,
                        d0.i.d(818940074, ContentSlot(7, textFieldState, editorViewModel), composer), null, null,
                        composer, 12582918
                    )
                    // This is the last child of the column before the optional status sheet.
                    z.b_2.c(composer, fillMaxSize)

                    // Puts the optional status sheet in its own group, closed after the if, so
                    // that showing or hiding it keeps slot positions stable.
                    composer.startReplaceGroup(1149709865)
                    if ((currentState.value as UserRateUiState).isStatusSheetShown) {
                        val status = (currentState.value as UserRateUiState).status
                        composer.startReplaceGroup(1149717347)
                        val statusViewModelChanged = composer.changedInstance(editorViewModel)
                        var onStatusChanged = composer.rememberedValue()
                        if (statusViewModelChanged || onStatusChanged == empty) {
                            // The descriptor onStatusChanged(Ljava/lang/String;)V names a method
                            // with one String argument and no result. Keep it in step with
                            // UserRateViewModel.
                            val reference = DispatchingFunctionReference(
                                1, editorViewModel, UserRateViewModel::class.java, "onStatusChanged",
                                "onStatusChanged(Ljava/lang/String;)V", 0, 8
                            )
                            composer.updateRememberedValue(reference)
                            onStatusChanged = reference
                        }
                        val statusReference = onStatusChanged as S6.e_2
                        composer.endReplaceGroup()
                        val statusCallback = statusReference as M6.c_2
                        composer.startReplaceGroup(1149719629)
                        val scope = callback as CoroutineScope
                        val scopeChanged = composer.changedInstance(scope)
                        val sheetState = host as p2_2
                        // Dismissing depends on the scope, the sheet state and the view model. All
                        // three checks run on every pass.
                        val dismissInvalid = scopeChanged or composer.changed(sheetState) or composer.changedInstance(editorViewModel)
                        var onDismiss = composer.rememberedValue()
                        if (dismissInvalid || onDismiss == empty) {
                            onDismiss = j1_2(scope, sheetState, editorViewModel, 3)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismiss = onDismiss as M6.a_2
                        composer.endReplaceGroup()
                        // The status sheet receives the same object as `sheetState` and `host`,
                        // the `options` list, the status, and the two callbacks.
                        StatusEditor.statusSheet(sheetState, options, statusCallback, dismiss, status, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Pairs with the scroll column's composer.startReusableNode(). The status sheet's group closes
                    // first.
                    composer.endNode()
                }
                // The return value is the same as in the other two branches.
                return y6.q_2.a
            }
        }
    }
}
