/*
 * Renders one of five screen bodies through a single Compose lambda object: the integer kind,
 * fixed at construction, picks the branch that f runs. The target and state fields carry that
 * branch's view model, activity or list section, plus its observed State. Kinds 0 and 2 emit a
 * layout node and then switch on the ordinal of a status held in the current State value, showing
 * loading, error, content or login UI. Kind 1 lists sections, kind 3 builds a screenshot viewer
 * toolbar, and any other kind draws two buttons for a details screen. Callbacks handed to child
 * composables are cached in composer slots and rebuilt only when the owning instance changes, so
 * the order of group starts, remembered reads and node calls must stay the same on every
 * recomposition.
 */
package app.dispatch

import S.Q1_2
import S.f3_2
import S.g3_2
import V.R0_2
import V.S0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import auth.AuthViews
import callbacks.ViewModelItemCallback
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import content.ActivityContent
import details.ActionLabel
import details.DetailsCallback
import details.DetailsComposables
import details.DetailsState
import details.DetailsViewModel
import errors.ErrorViews
import home.HomeActionReference
import home.HomeViewModel
import loading.LoadingViews
import o0.F_2
import profile.ProfileCallback
import app.ui3.ProfileState
import profile.ProfileViewModel
import progress.ProgressViews
import app.screenshots.ScreenshotsViewerCallback
import sections.ListSection
import theme.ColorLocals
import theme.ShapeLocals
import app.theme2.ThemeColors
import theme.ThemeShapes
import toolbar.AppToolbars
import viewer.ScreenshotsState
import views.Views
import z.b0_2

/**
 * Composable lambdas of several screens; [kind] selects which one [f] runs.
 */
class ScreenComposable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val state: Any?
) : M6.f<Any?, Any?, Any?, Any?> {

    /**
     * Binds kind 0, the content branch, where target is the view model whose retry and item
     * callbacks are cached and state holds a ContentState.
     */
    constructor(target: ContentViewModel, state: State<Any?>) : this(0, target, state)

    /**
     * Binds kind 2, the profile branch; kinds 1, 3 and any other value are reached only through
     * the primary constructor, and f casts target and state to the types its branch expects.
     */
    constructor(target: ProfileViewModel, state: State<Any?>) : this(2, target, state)

    /**
     * Receives the lambda's parameter, the Composer and the changed bitmask as untyped values and
     * casts them per branch, so a target or state of the wrong type for the chosen kind fails with
     * ClassCastException.
     */
    override fun f(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = Modifier
        val unit = y6.q_2.a
        val state = this.state
        // Composer.Empty marks a slot that has never been written, so each cached-callback check
        // below creates its callback on first composition even when the instance reports no
        // change.
        val empty: Any = Composer.Empty
        val target = this.target
        when (kind) {
            0 -> {
                val padding = receiver as b0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the caller left the padding bits (6) unset, the padding is compared and
                // marked 4 if changed or 2 if equal. Skipping needs the masked value to equal 18:
                // for changed 16 and equal padding, 16 or 2 is 18 and the body is skipped if the
                // composer allows it; if the padding changed, 16 or 4 is 20, which masks to 16, so
                // the body recomposes.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds the box modifier by applying the padding first and then filling the
                    // available space, with children aligned to the top start.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = paddedModifier.c(fill)
                    val measurePolicy: MeasurePolicy = z.n_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val constructor: () -> Any = G0.i.b
                    // Emits a reusable layout node that is created on first insertion and reused
                    // afterwards; every path through this branch must reach endNode below, or the
                    // composer's node stack is left unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy and local map on the node each pass, while the key
                    // hash is written only on insertion or when the remembered slot holds a
                    // different value, so an unchanged hash causes no update.
                    V.b_2.w(G0.i.f, composer, measurePolicy)
                    V.b_2.w(G0.i.e, composer, localMap)
                    val setCompositeKeyHash: (Nothing, Int) -> Unit = G0.i.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The materialized modifier is applied last, after the measure policy, locals
                    // and key hash have been set.
                    V.b_2.w(G0.i.d, composer, materialized)
                    val contentState: R0_2 = state as State<Any?>
                    // Ordinals 0 and 1 share the loading indicator, 2 shows the error view and 3
                    // the item list; any other ordinal opens and closes an empty group and then
                    // throws NoWhenBranchMatchedException.
                    val ordinal = (contentState.getValue() as ContentState).status.ordinal
                    if (ordinal != 0 && ordinal != 1) {
                        val viewModel = target as ContentViewModel
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                composer.startReplaceGroup(-832431590)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-35344872)
                            val items = (contentState.getValue() as ContentState).items
                            composer.startReplaceGroup(-832420718)
                            // The item click callback is cached in this group's slot and rebuilt
                            // only when the view model instance changes, so the list receives the
                            // same callback object across recompositions.
                            val changedViewModel = composer.changedInstance(viewModel)
                            var onItemClick = composer.rememberedValue()
                            if (changedViewModel || onItemClick === empty) {
                                onItemClick = ViewModelItemCallback(viewModel, 2)
                                composer.updateRememberedValue(onItemClick)
                            }
                            val itemClick = onItemClick as M6.c_2
                            composer.endReplaceGroup()
                            // Items and the cached click callback go to the list composable with
                            // null first and changed mask 0, so the callee gets no precomputed
                            // change bits and compares its arguments itself.
                            com.google.common.util.concurrent.b_2.e(null, items, itemClick, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-35104095)
                            composer.startReplaceGroup(-832414852)
                            val changedViewModel = composer.changedInstance(viewModel)
                            var onRetry = composer.rememberedValue()
                            if (changedViewModel || onRetry === empty) {
                                // Creates a bound reference to onRetryClicked on the current view
                                // model, cached the same way, so each recomposition with the same
                                // view model passes the same object to the error view.
                                onRetry = CallbackReference(0, viewModel, ContentViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0, 1)
                                composer.updateRememberedValue(onRetry)
                            }
                            val retryReference = onRetry as S6.e_2
                            composer.endReplaceGroup()
                            ErrorViews.ErrorView(null, retryReference as M6.a_2, composer, 0)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-35489952)
                        // The loading indicator receives the same fill element used for the box,
                        // so it occupies the whole padded area.
                        LoadingViews.LoadingIndicator(0, 6, composer, fill)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This branch has no parameter to compare; it skips only when bit 0x10 is set, bit
                // 0x1 is clear and the composer is skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the roles are swapped relative to the other branches: target is the
                    // ListSection supplying the items, and state is the HomeViewModel receiving
                    // actions.
                    val items: List<*> = (target as ListSection).items
                    composer.startReplaceGroup(-20685373)
                    val viewModel = state as HomeViewModel
                    val changedViewModel = composer.changedInstance(viewModel)
                    var onAction = composer.rememberedValue()
                    if (changedViewModel || onAction === empty) {
                        // Creates a cached bound reference to onActionReceived on the view model,
                        // which is passed as the single action handler for the whole section list.
                        onAction = HomeActionReference(1, viewModel, HomeViewModel::class.java, "onActionReceived",
                            "onActionReceived(Lcom/sampledev/presentation/action/Action;)V", 0, 0)
                        composer.updateRememberedValue(onAction)
                    }
                    val actionReference = onAction as S6.e_2
                    composer.endReplaceGroup()
                    Views.SectionList(null, items, actionReference as M6.c_2, composer, 0)
                }
            }
            2 -> {
                val padding = receiver as b0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Applies the same skip rule as the content branch: the body is skipped only when
                // the bits report an unchanged padding and the masked value equals 18.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding)
                        .c(androidx.compose.foundation.layout.c_2.c)
                    composer.startReplaceGroup(1693237891)
                    // Reads the theme colors from the composition local inside their own group, so
                    // the column background follows the current theme.
                    val colors = composer.consume(ColorLocals.LocalThemeColors) as ThemeColors
                    composer.endReplaceGroup()
                    val columnModifier = paddedModifier.background(colors.background(), RectangleShape)
                    // Builds the column measure policy; the node below is emitted with the same
                    // create-or-reuse and update order as the content branch.
                    val measurePolicy: z.s_2 = z.r_2.a(z.i.c, h0.c_2.C, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val constructor: () -> Any = G0.i.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    V.b_2.w(G0.i.f, composer, measurePolicy)
                    V.b_2.w(G0.i.e, composer, localMap)
                    val setCompositeKeyHash: (Nothing, Int) -> Unit = G0.i.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    V.b_2.w(G0.i.d, composer, materialized)
                    val profileState: R0_2 = state as State<Any?>
                    // Ordinal 0 shows the progress view, 1 the profile content and 2 the login
                    // prompt; any other ordinal throws after an empty group.
                    val ordinal = (profileState.getValue() as ProfileState).status.ordinal
                    if (ordinal != 0) {
                        val viewModel = target as ProfileViewModel
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.startReplaceGroup(126413183)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-375505885)
                            composer.startReplaceGroup(126436501)
                            // The login and registration callbacks each get their own group key,
                            // so their slots stay distinct and each is rebuilt only when the view
                            // model instance changes.
                            val changedLogin = composer.changedInstance(viewModel)
                            var onLogin = composer.rememberedValue()
                            if (changedLogin || onLogin === empty) {
                                onLogin = CallbackReference(0, viewModel, ProfileViewModel::class.java, "onLoginCLicked", "onLoginCLicked()V", 0, 7)
                                composer.updateRememberedValue(onLogin)
                            }
                            val loginReference = onLogin as S6.e_2
                            composer.endReplaceGroup()
                            val loginClick = loginReference as M6.a_2
                            composer.startReplaceGroup(126438652)
                            val changedRegistration = composer.changedInstance(viewModel)
                            var onRegistration = composer.rememberedValue()
                            if (changedRegistration || onRegistration === empty) {
                                onRegistration = CallbackReference(0, viewModel, ProfileViewModel::class.java, "onRegistrationClicked",
                                    "onRegistrationClicked()V", 0, 8)
                                composer.updateRememberedValue(onRegistration)
                            }
                            val registrationReference = onRegistration as S6.e_2
                            composer.endReplaceGroup()
                            // The prompt receives both cached references, a modifier derived from
                            // 16f and 0f, and the changed mask 384.
                            AuthViews.LoginPrompt(loginClick, registrationReference as M6.a_2, androidx.compose.foundation.layout.a_2.k(modifier, 16f, 0.0f, 2),
                                composer, 384)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-376097830)
                            // Title and subtitle are read through the State on each access, so
                            // both come from the value current at this composition.
                            val title = (profileState.getValue() as ProfileState).title
                            val subtitle = (profileState.getValue() as ProfileState).subtitle
                            composer.startReplaceGroup(126424372)
                            val changedFirst = composer.changedInstance(viewModel)
                            var firstCallback = composer.rememberedValue()
                            if (changedFirst || firstCallback === empty) {
                                // Three ProfileCallback objects for the same view model differ
                                // only by their second argument (0, 1 and 2), and each is cached
                                // in its own group.
                                firstCallback = ProfileCallback(viewModel, 0)
                                composer.updateRememberedValue(firstCallback)
                            }
                            val firstClick = firstCallback as M6.a_2
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(126420242)
                            val changedSecond = composer.changedInstance(viewModel)
                            var secondCallback = composer.rememberedValue()
                            if (changedSecond || secondCallback === empty) {
                                secondCallback = ProfileCallback(viewModel, 1)
                                composer.updateRememberedValue(secondCallback)
                            }
                            val secondClick = secondCallback as M6.a_2
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(126428527)
                            val changedThird = composer.changedInstance(viewModel)
                            var thirdCallback = composer.rememberedValue()
                            if (changedThird || thirdCallback === empty) {
                                thirdCallback = ProfileCallback(viewModel, 2)
                                composer.updateRememberedValue(thirdCallback)
                            }
                            val thirdClick = thirdCallback as M6.a_2
                            composer.endReplaceGroup()
                            // Passes title, subtitle and the three cached callbacks in that order,
                            // with changed mask 0 so the callee compares them itself.
                            Views.ProfileContent(title, subtitle, firstClick, secondClick, thirdClick, null, composer, 0)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-375180757)
                        ProgressViews.ProgressView(null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                }
            }
            3 -> {
                // This branch never checks the changed mask, so its body runs on every invocation,
                // unlike the other kinds.
                val composer = composerArg as Composer
                val viewerState: R0_2 = state as State<Any?>
                // The counter text is the one-based position over the total; for example,
                // currentIndex 0 with five screenshots reads 1/5.
                val counter = "${(viewerState.getValue() as ScreenshotsState).currentIndex + 1}/${(viewerState.getValue() as ScreenshotsState).screenshots.size}"
                val contentColor = o0.q_2.f_2
                g3_2.a
                // Toolbar colors are built from a fixed container color and the content color, and
                // that content color is also passed twice more to the toolbar itself.
                val toolbarColors: f3_2 = g3_2.b(F_2.c(687865856), contentColor, composer, 54)
                composer.startReplaceGroup(-1800433762)
                val activity = target as ScreenshotsViewerActivity
                val changedActivity = composer.changedInstance(activity)
                var onNavigation = composer.rememberedValue()
                if (changedActivity || onNavigation === empty) {
                    // Creates the navigation callback, bound to the activity with variant 1 and
                    // cached until the activity instance changes.
                    onNavigation = ScreenshotsViewerCallback(activity, 1)
                    composer.updateRememberedValue(onNavigation)
                }
                val navigationClick = onNavigation as M6.a_2
                composer.endReplaceGroup()
                // The toolbar's extra content is a composable lambda keyed by a fixed integer that
                // wraps ActivityContent for the same activity with variant 3.
                AppToolbars.AppToolbar(null, counter, contentColor, toolbarColors, null, contentColor, navigationClick,
                    d0.i.d(-1575505114, ActivityContent(activity, 3), composer), composer, 12779904, 17)
            }
            else -> {
                // Any kind other than 0 to 3 lands here and draws two buttons for a
                // DetailsViewModel target, whose DetailsState is held in state.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1130442939)
                    val shapesLocal: S0_2 = ShapeLocals.LocalThemeShapes
                    // Shapes are consumed inside a replace group, and the same group key and local
                    // are used again for the second button.
                    val shapes = composer.consume(shapesLocal) as ThemeShapes
                    composer.endReplaceGroup()
                    val buttonShape: H.d_2 = shapes.button
                    composer.startReplaceGroup(1149458759)
                    val viewModel = target as DetailsViewModel
                    val changedFirst = composer.changedInstance(viewModel)
                    var firstCallback = composer.rememberedValue()
                    if (changedFirst || firstCallback === empty) {
                        firstCallback = DetailsCallback(viewModel, 0)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val firstClick = firstCallback as M6.a_2
                    composer.endReplaceGroup()
                    // The first button is always enabled; it uses the theme button shape and the
                    // shared icon content, and clicks go through DetailsCallback variant 0.
                    Q1_2.j(firstClick, null, false, buttonShape, null, null, DetailsComposables.iconContent, composer, 805306368, 502)
                    val detailsState: R0_2 = state as State<Any?>
                    // One of two fixed integers, chosen by isToggled, is handed to ActionLabel for
                    // the second button's content.
                    val labelRes = if ((detailsState.getValue() as DetailsState).isToggled) 2131951781 else 2131951764
                    composer.startReplaceGroup(-1130442939)
                    val secondShapes = composer.consume(shapesLocal) as ThemeShapes
                    composer.endReplaceGroup()
                    val secondShape: H.d_2 = secondShapes.button
                    // The enabled flag comes from isEnabled, so the second button can be disabled
                    // while the first cannot.
                    val enabled = (detailsState.getValue() as DetailsState).isEnabled
                    // Button colors start from the current scheme and replace one entry with a
                    // color derived from 0.4f and another color of the same scheme.
                    val buttonColors: S.j_2 = S.j_2.a(S.k_2.b(composer), 0L, o0.q_2.b(0.4f, S.k_2.b(composer).b), 7)
                    composer.startReplaceGroup(1149480524)
                    val changedSecond = composer.changedInstance(viewModel)
                    var secondCallback = composer.rememberedValue()
                    if (changedSecond || secondCallback === empty) {
                        // The second callback is DetailsCallback variant 1 on the same view model,
                        // cached in its own group.
                        secondCallback = DetailsCallback(viewModel, 1)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val secondClick = secondCallback as M6.a_2
                    composer.endReplaceGroup()
                    Q1_2.j(secondClick, null, enabled, secondShape, buttonColors, null,
                        d0.i.d(-1332459591, ActionLabel(labelRes), composer), composer, 805306368, 482)
                }
            }
        }
        // Every branch that does not throw reaches this line, including the skipped ones, so
        // callers always get the same shared value back.
        return unit
    }
}
