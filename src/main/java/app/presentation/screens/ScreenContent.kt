/*
 * Draws one of several screen bodies, toolbars and small widgets, chosen by an integer kind fixed
 * at construction, for a target whose expected type depends on that kind. Each branch first checks
 * whether it may skip. If not, most branches cast the target, read its current state and pass that
 * state with a callback object built around the target to a shared composable. Branches 6, 7, 12
 * and 14 build a layout node themselves in a fixed order: start, create or reuse, set properties,
 * emit children, end. Click and query handlers are remembered in their own replace groups and
 * rebuilt only when the target instance changes, so recompositions with the same target hand
 * children equal lambdas.
 */
package app.presentation.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notifications.BaseFragment
import app.presentation.welnodor.FilterButtonAction
import app.presentation.animelist.AnimeListCallback
import app.presentation.calendar.CalendarQueryAction
import app.presentation.details.AnimeDetailsCallback
import app.presentation.episodes.EpisodeActions
import app.presentation.episodes.EpisodeCounterSingletons
import app.presentation.home.HomeContentCallback
import app.ui3.ProfileFragmentHolder
import app.settings.SettingsStateUpdater
import app.calendar.CalendarEventHandler
import app.ui.common.UiKit
import app.ui.components.ActionButtons
import app.ui.components.DetailsComposables
import app.ui.components.SearchComposables
import app.ui.filter.SearchFilterComposables
import app.ui.handlers.FragmentCallback
import app.ui.home.HomeComposables
import app.ui.lists.AnimeListComposables
import app.ui.lists.CalendarComposables
import app.ui.material.IconButtonComposables
import app.ui.material.MaterialLocals
import app.ui.material.TextComposables
import app.ui.material.TopAppBarActions
import app.ui.runtime.ComposableLambdas
import app.ui.screens.ScreenComposables
import app.ui.semantics.SemanticsBlock
import app.ui.theme.ThemeLocals
import app.ui.toolbar.ToolbarActionsContent
import app.ui.unauthorized.UnauthorizedComposables
import app.ui.widgets.ProfileComposables
import app.ui.widgets.ToolbarComposables
import com.nortevik.presentation.features.animelist.AnimeListFragment
import com.nortevik.presentation.features.calendar.CalendarFragment
import com.nortevik.presentation.features.details.AnimeDetailsFragment
import com.nortevik.presentation.features.history.HistoryFragment
import com.nortevik.presentation.features.home.HomeFragment
import com.nortevik.presentation.features.personallist.PersonalListFragment
import com.nortevik.presentation.features.profile.ProfileFragment
import com.nortevik.presentation.features.settings.SettingsFragment
import com.nortevik.presentation.features.unauthorized.UnauthorizedFragment

/**
 * Composable content of the screens; [kind] selects which content is drawn for [target].
 */
internal class ScreenContent(private val target: Any, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Each branch casts target to the type its kind expects, so pairing a kind with a target of
     * another type throws ClassCastException when that branch runs. When the low two bits of
     * changed equal 2, the caller reports nothing changed. If the composer is also skipping, the
     * branch jumps to its group end and keeps the previous output.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as HistoryFragment
                    // The state is read each time this branch composes, so the history content
                    // gets whatever the view model holds at that moment. The
                    // HistoryFragmentCallback is newly built on each pass.
                    val latestState = owner.mviViewModel.value
                    val callback = HistoryFragmentCallback(owner)
                    ScreenComposables.HistoryContent(null, latestState.state, callback, composer, 0)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = UiKit.stringResource(2131951801, composer)
                    // The back handler is a bound reference to owner::onBackPressed kept in the
                    // slot table. It is built again only when changedInstance sees a different
                    // owner, or when the slot still holds Composer.Empty, as on first composition.
                    composer.startReplaceGroup(1745435630)
                    val owner = target as HistoryFragmentCallback
                    val ownerChanged = composer.changedInstance(owner)
                    var onBackPressed = composer.rememberedValue()
                    if (ownerChanged || onBackPressed === Composer.Empty) {
                        val reference = owner::onBackPressed
                        composer.updateRememberedValue(reference)
                        onBackPressed = reference
                    }
                    composer.endReplaceGroup()
                    // Only the title and the remembered back handler are set. The other arguments
                    // are null or zero, and the trailing integers are passed through unchanged.
                    ToolbarComposables.ToolbarContent(
                        null, title, 0L, null, null, 0L, onBackPressed as () -> Unit, null, composer, 0, 189
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as HomeFragment
                    // This works like kind 0. The latest screenState is read at composition time,
                    // and a new HomeContentCallback wraps the fragment on every pass.
                    val latestScreenState = owner.screenState.value
                    val callback = HomeContentCallback(owner)
                    HomeComposables.HomeContent(null, latestScreenState.screenState, callback, composer, 0)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as PersonalListFragment
                    val viewModel = owner.viewModel
                    // The view model's messageProvider is passed as an object rather than a
                    // snapshot of its value, together with a FragmentCallback built around the
                    // fragment.
                    val callback = FragmentCallback(owner, 13)
                    ScreenComposables.PersonalListContent(viewModel.messageProvider, callback, null, composer, 0)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as ProfileFragment
                    val viewModel = owner.viewModel
                    // The viewState is handed over as is, with a ProfileFragmentHolder around the
                    // fragment. Kind 5 expects that same holder type as its target.
                    val holder = ProfileFragmentHolder(owner)
                    ProfileComposables.ProfileContent(viewModel.viewState, holder, null, composer, 0)
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This toolbar has no title and no back action. Its actions slot is what
                    // ComposableLambdas.rememberComposableLambda returns for a fixed key and a
                    // ToolbarActionsContent built from the holder.
                    ToolbarComposables.ToolbarContent(
                        null, null, 0L, null, null, 0L, null,
                        ComposableLambdas.rememberComposableLambda(
                            -211825157,
                            ToolbarActionsContent(target as ProfileFragmentHolder, 2),
                            composer
                        ),
                        composer, 12607488, 111
                    )
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row of action icons, aligned to the end and centered vertically
                    val arrangement = Arrangement.End
                    val alignment = Alignment.CenterVertically
                    val actions = target as TopAppBarActions
                    val modifier = Modifier
                    // This measure policy packs the children at the row's end and centers them
                    // vertically. The node setup that follows is the same sequence used in kinds
                    // 7, 12 and 14.
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The order is required: startReusableNode, then createNode while inserting or
                    // useNode to take the existing node, then the property updates, the children
                    // and endNode. Dropping endNode would leave the node group open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is stored in a slot. It is written to the node only on
                    // insert or when it differs from the stored value, so an unchanged hash costs
                    // no node update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The children come from the actions' content lambda, with RowScopeInstance as
                    // its receiver. It is called between the node start and endNode, so what it
                    // emits becomes this row's children.
                    actions.content.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                }
            }
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box with semantics that draws the latest content held by the state
                    val modifier = Modifier
                    // The semantics block is remembered with no key check. It is created once,
                    // when the slot is empty, and reused on every later pass.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = SemanticsBlock(10)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // With mergeDescendants set to false, the block adds its properties to this
                    // box without merging the semantics of its children into it.
                    val semanticsModifier = modifier.semantics(
                        false,
                        semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    )
                    // A box policy that places children at TopStart and does not pass minimum
                    // constraints on to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(semanticsModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    // After the modifier is set, the target is read as a State whose value must be
                    // a composable function taking Composer and Int. Reading value during
                    // composition makes this scope recompose when the state holds a new function.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    ((target as State<*>).value as (Composer, Int) -> Unit).invoke(composer, 0)
                    composer.endNode()
                }
            }
            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The primary button gets 8 dp of end padding to separate it from the
                    // secondary button. The secondary button uses animateContentSize so that size
                    // changes animate.
                    val paddedModifier = modifier.padding(end = 8.dp)
                    val firstTitle = UiKit.stringResource(2131952008, composer)
                    // Both clicks are FilterButtonAction objects over the same callback, with 1
                    // and 2 as their second argument. Each sits in its own replace group with its
                    // own key, so the two remembered values keep separate slots.
                    composer.startReplaceGroup(-1845795718)
                    val callback = target as AnimeListCallback
                    val firstChanged = composer.changedInstance(callback)
                    var firstAction = composer.rememberedValue()
                    // The same empty sentinel serves both checks. Each action is rebuilt when its
                    // slot is empty or changedInstance reports a new callback.
                    val empty = Composer.Empty
                    if (firstChanged || firstAction === empty) {
                        firstAction = FilterButtonAction(callback, 1)
                        composer.updateRememberedValue(firstAction)
                    }
                    val firstOnClick = firstAction as () -> Unit
                    composer.endReplaceGroup()
                    ActionButtons.PrimaryButton(paddedModifier, firstTitle, null, null, firstOnClick, composer, 6)
                    val animatedModifier = modifier.animateContentSize()
                    val secondTitle = UiKit.stringResource(2131952006, composer)
                    composer.startReplaceGroup(-1845787110)
                    val secondChanged = composer.changedInstance(callback)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = FilterButtonAction(callback, 2)
                        composer.updateRememberedValue(secondAction)
                    }
                    val secondOnClick = secondAction as () -> Unit
                    composer.endReplaceGroup()
                    ActionButtons.SecondaryButton(animatedModifier, secondTitle, null, null, secondOnClick, composer, 0)
                }
            }
            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as SettingsFragment
                    val viewModel = owner.viewModel
                    // The uiState is passed as is, with a SettingsStateUpdater wrapping the
                    // fragment. Kind 10 expects that same type as its target for its back action.
                    val updater = SettingsStateUpdater(owner)
                    UiKit.SettingsContent(viewModel.uiState, null, updater, composer, 0)
                }
            }
            10 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = UiKit.stringResource(2131952030, composer)
                    // This is the same pattern as kind 1 with a different group key and owner
                    // type: the bound onBackPressed reference is kept until the
                    // SettingsStateUpdater instance changes.
                    composer.startReplaceGroup(1487360930)
                    val owner = target as SettingsStateUpdater
                    val ownerChanged = composer.changedInstance(owner)
                    var onBackPressed = composer.rememberedValue()
                    if (ownerChanged || onBackPressed === Composer.Empty) {
                        val reference = owner::onBackPressed
                        composer.updateRememberedValue(reference)
                        onBackPressed = reference
                    }
                    composer.endReplaceGroup()
                    ToolbarComposables.ToolbarContent(
                        null, title, 0L, null, null, 0L, onBackPressed as () -> Unit, null, composer, 0, 189
                    )
                }
            }
            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as UnauthorizedFragment
                    // The message resource id is taken from uiState's current value on each pass,
                    // so a new value can switch the displayed string. A new FragmentCallback is
                    // built every time.
                    UnauthorizedComposables.UnauthorizedContent(
                        UiKit.stringResource(owner.uiState.value.messageResId(), composer),
                        FragmentCallback(owner, 28),
                        null,
                        composer,
                        0
                    )
                }
            }
            12 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with the episode decrement and increment buttons
                    val modifier = Modifier
                    // This row packs its children from the start and aligns them to the top. The
                    // two buttons below are emitted inside it, before endNode.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The decrement and increment handlers are separate bound references to one
                    // EpisodeActions. Each has its own replace group and is rebuilt only when the
                    // actions instance changes or its slot is empty.
                    composer.startReplaceGroup(1978696195)
                    val actions = target as EpisodeActions
                    val decrementChanged = composer.changedInstance(actions)
                    var onDecrement = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (decrementChanged || onDecrement === empty) {
                        val reference = actions::onDecrementEpisode
                        composer.updateRememberedValue(reference)
                        onDecrement = reference
                    }
                    composer.endReplaceGroup()
                    // Both buttons receive the same arguments except for the click handler and the
                    // icon content from EpisodeCounterSingletons.
                    IconButtonComposables.IconButton(
                        onDecrement as () -> Unit, null, false, null, null,
                        EpisodeCounterSingletons.decrementContent, composer, 1572864, 62
                    )
                    composer.startReplaceGroup(1978708483)
                    val incrementChanged = composer.changedInstance(actions)
                    var onIncrement = composer.rememberedValue()
                    if (incrementChanged || onIncrement === empty) {
                        val reference = actions::onIncrementEpisode
                        composer.updateRememberedValue(reference)
                        onIncrement = reference
                    }
                    composer.endReplaceGroup()
                    IconButtonComposables.IconButton(
                        onIncrement as () -> Unit, null, false, null, null,
                        EpisodeCounterSingletons.incrementContent, composer, 1572864, 62
                    )
                    // Closes the row only after both buttons have been emitted, so both are its
                    // children.
                    composer.endNode()
                }
            }
            13 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Round badge with centered bold text
                    composer.startReplaceGroup(-1834013790)
                    val typography = composer.consume(ThemeLocals.LocalAppTypography)
                    composer.endReplaceGroup()
                    val style = typography.labelStyle.copy(fontWeight = FontWeight.Bold)
                    val textColor = Color.White
                    val badgeSize = 25.dp
                    // The modifiers run in order: size to a 25 dp square, clip to a circle, fill
                    // that circle with the scheme's primary color, then pad 4 dp inside. This
                    // leaves 25 − 2 × 4 = 17 dp for the text each way.
                    val sizedModifier = Modifier.size(badgeSize, badgeSize)
                    val shape = CircleShape
                    val badgeModifier = sizedModifier
                        .clip(shape)
                        .background(composer.consume(MaterialLocals.LocalColorScheme).primary, shape)
                        .padding(4.dp)
                    val textAlign = TextAlign.Center
                    // The target is the badge text itself. The String constructor at the end of
                    // the class creates this kind.
                    TextComposables.Text(
                        target as String, badgeModifier, textColor, 0L, null, null, 0L, textAlign, 0L, 0,
                        false, 0, 0, style, composer, 384, 0, 65016
                    )
                }
            }
            14 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box holding the anime list and the search filter
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The list and the search filter are both children of the same box, with the
                    // list first. A box draws later children above earlier ones, so the filter is
                    // drawn over the list.
                    val owner = target as AnimeListFragment
                    val listViewModel = owner.viewModel
                    val detailsState = owner.detailsState
                    // findLastItem and findFirstItem both come from detailsState's current value.
                    // The item list comes from the view model.
                    val latestValue = detailsState.value
                    val latestState = detailsState.value
                    val listCallback = AnimeListCallback(owner)
                    AnimeListComposables.AnimeListContent(
                        null,
                        listViewModel.items,
                        latestValue.findLastItem,
                        latestState.findFirstItem,
                        listCallback,
                        composer,
                        0
                    )
                    val searchValue = owner.searchState.value
                    // The filter gets its own AnimeListCallback around the same fragment.
                    // searchState is read at composition time.
                    val searchCallback = AnimeListCallback(owner)
                    SearchFilterComposables.SearchFilterContent(null, searchValue.animeList, searchCallback, composer, 0)
                    composer.endNode()
                }
            }
            // Kind 15 does nothing beyond the skip check except call the fragment's own Content
            // composable.
            15 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as BaseFragment).Content(composer)
                }
            }
            16 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the target itself is the back action. It goes straight to the toolbar,
                    // with no remembering and no replace group.
                    ToolbarComposables.ToolbarContent(
                        null, UiKit.stringResource(2131952042, composer), 0L, null, null, 0L,
                        target as () -> Unit, null, composer, 0, 189
                    )
                }
            }
            17 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as CalendarFragment
                    val viewModel = owner.viewModel
                    // A CalendarEventHandler is built around the fragment on every pass. Kind 18
                    // expects that same type as its target.
                    val handler = CalendarEventHandler(owner, 12)
                    CalendarComposables.CalendarContent(null, viewModel.calendarState, handler, composer, 0)
                }
            }
            18 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    // The query callback is a CalendarQueryAction over the handler, remembered
                    // until the handler instance changes. The search bar gets 16 dp of horizontal
                    // and 8 dp of vertical padding.
                    composer.startReplaceGroup(101333434)
                    val handler = target as CalendarEventHandler
                    val handlerChanged = composer.changedInstance(handler)
                    var onQueryChange = composer.rememberedValue()
                    if (handlerChanged || onQueryChange === Composer.Empty) {
                        onQueryChange = CalendarQueryAction(handler, 0)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    val queryAction = onQueryChange as (String) -> Unit
                    composer.endReplaceGroup()
                    SearchComposables.SearchBarLayout(modifier, queryAction, composer, 6)
                }
            }
            else -> {
                // Any kind outside 0 through 18, negatives included, comes here and needs an
                // AnimeDetailsFragment target.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = target as AnimeDetailsFragment
                    val viewModel = owner.viewModel
                    val callback = AnimeDetailsCallback(owner)
                    DetailsComposables.AnimeDetailsContent(null, viewModel.details, callback, composer, 0)
                }
            }
        }
    }

    /**
     * Passing only a String selects kind 13, the round text badge.
     */
    constructor(target: String) : this(target, 13)
}
