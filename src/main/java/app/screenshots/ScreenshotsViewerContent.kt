/*
 * Compose body for the screenshots viewer, chosen by kind. Any kind other than 0 builds a fresh
 * kind-0 instance and passes it as content to another composable. Kind 0 emits one layout node
 * with a black background and reads the view model's screenshotsState into a State. It keeps
 * per-composition objects in remembered slots: a page-count reader, a visibility flag, two
 * ScreenshotsViewerAction instances, a ShareScreenshotCoroutine for store events and a
 * LoadScreenshotsCoroutine for pager changes. The screenshots list, the PagerState and both
 * actions go to one call, and the visibility flag drives a final animated call that shows
 * ActivityContent.
 */
package app.screenshots

import E.M_2
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.screenshots.store.ScreenshotsEvent
import app.screenshots.store.ScreenshotsState
import app.state.StateReader
import app.ui.ActivityContent
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import kotlinx.coroutines.CoroutineScope

class ScreenshotsViewerContent(
  val viewerActivity: ScreenshotsViewerActivity,
  val kind: Int,
) : (Any?, Any?) -> Any? {

  @OptIn(InternalComposeApi::class)
  override operator fun invoke(composerArg: Any?, changed: Any?): Any? {
    when (kind) {
      0 -> {
        // Both kinds take the same pair, the Composer and an integer changed mask, so both casts
        // throw on any other types.
        val composer = composerArg as Composer
        // When changed's low two bits equal 2 and composer.skipping is true, the body is skipped through
        // skipToGroupEnd(). For example, changed = 6 gives 6 and 3 = 2.
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Node setup keeps a fixed order: start the reusable node, create or reuse it, write the
          // measure policy, locals, key hash and modifier, then emit the children; endNode at the
          // bottom closes it, and moving either end would unbalance the node group.
          val modifier: Modifier = Modifier.background(Color.Black, RectangleShape)
          val measurePolicy: MeasurePolicy = z.n_2.d(Alignment.TopStart, false)
          val compositeKeyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier: Modifier = composer.materialize(modifier)
          val constructor: () -> Any = G0.i.b
          composer.startReusableNode()
          // inserting is true the first time this node is composed, so createNode builds it with
          // constructor; on later passes useNode reuses the existing node.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          V.b_2.w(G0.i.f, composer, measurePolicy)
          V.b_2.w(G0.i.e, composer, localMap)
          val setCompositeKeyHash: (Nothing, Int) -> Unit = G0.i.g
          // The key hash is applied again only for a new node or when it differs from the
          // remembered copy, so an unchanged hash costs no apply on recomposition.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
          }
          V.b_2.w(G0.i.d, composer, materializedModifier)
          val context = composer.consume(LocalContext)
          val activity = viewerActivity
          val viewModel = activity.viewModel
          // state wraps screenshotsState, and its value is later cast to ScreenshotsState, so the
          // flow must hold that type.
          val state: State<Any?> = V.b_2.l((viewModel.value as ScreenshotsViewModel).screenshotsState, composer, 0)
          // Each cached value below follows one pattern. composer.rememberedValue() is reused unless its inputs
          // changed or it is the empty sentinel Composer.Empty; in that case a new value is stored with
          // updateRememberedValue.
          composer.startReplaceGroup(1641915829)
          val stateChanged = composer.changed(state)
          var pageCount = composer.rememberedValue()
          val empty: Any = Composer.Empty
          if (stateChanged || pageCount === empty) {
            // Keyed on the State object: the same State keeps the old StateReader, and a new one
            // rebuilds it.
            pageCount = StateReader(state, 3)
            composer.updateRememberedValue(pageCount)
          }
          val pageCountProvider = pageCount as () -> Any?
          composer.endReplaceGroup()
          // The cached reader is cast to a no-argument function, and the PagerState returned here
          // is the one every later block and key uses.
          val pagerState: PagerState = M_2.b(pageCountProvider, composer)
          composer.startReplaceGroup(1641918308)
          var visible = composer.rememberedValue()
          // visible has no key, so it is created once as true and survives recomposition; both
          // actions below are given this same State object.
          if (visible === empty) {
            visible = mutableStateOf(true)
            composer.updateRememberedValue(visible)
          }
          // The flag is held as read-only State<Any?>; the animation call casts its value to
          // Boolean.
          val uiVisible = visible as State<Any?>
          composer.endReplaceGroup()
          val screenshots: List<*> = (state.value as ScreenshotsState).screenshots
          composer.startReplaceGroup(1641926289)
          // changedInstance compares activity by identity, so a different activity instance
          // rebuilds the action and the same instance reuses it.
          val primaryChanged = composer.changedInstance(activity)
          var primaryAction = composer.rememberedValue()
          if (primaryChanged || primaryAction === empty) {
            // The two actions differ only in the final argument, 0 or 1; each sits in its own
            // replace group so their remembered slots stay apart.
            primaryAction = ScreenshotsViewerAction(activity, uiVisible, 0)
            composer.updateRememberedValue(primaryAction)
          }
          val onPrimaryAction = primaryAction as () -> Any?
          composer.endReplaceGroup()
          composer.startReplaceGroup(1641931314)
          val secondaryChanged = composer.changedInstance(activity)
          var secondaryAction = composer.rememberedValue()
          if (secondaryChanged || secondaryAction === empty) {
            secondaryAction = ScreenshotsViewerAction(activity, uiVisible, 1)
            composer.updateRememberedValue(secondaryAction)
          }
          val onSecondaryAction = secondaryAction as () -> Any?
          composer.endReplaceGroup()
          // The list is read again from state.value on each recomposition, so this call gets the
          // current screenshots with the remembered pager and actions.
          com.google.common.util.concurrent.b_2.j(screenshots, null, pagerState, onPrimaryAction, onSecondaryAction, composer, 0)
          val viewModelValue = viewModel.value as ScreenshotsViewModel
          composer.startReplaceGroup(1641939872)
          // Using or rather than || means both composer.changed and composer.changedInstance are always called, even
          // when the first already reports a change.
          val eventHandlerChanged = composer.changed(pagerState) or composer.changedInstance(context)
          var eventHandler = composer.rememberedValue()
          if (eventHandlerChanged || eventHandler === empty) {
            // Rebuilt when pagerState or context changes, because ShareScreenshotCoroutine keeps
            // both to scroll the pager and start the share chooser.
            eventHandler = ShareScreenshotCoroutine(pagerState, context)
            composer.updateRememberedValue(eventHandler)
          }
          val onEvent = eventHandler as suspend (ScreenshotsEvent) -> Unit
          composer.endReplaceGroup()
          // The view model's event flow is passed with onEvent, the remembered handler for scroll
          // and share events.
          l7.e_2.g(viewModelValue.dispatcherHolder, null, onEvent, composer, 0)
          composer.startReplaceGroup(1641963738)
          val pageEffectChanged = composer.changed(pagerState) or composer.changedInstance(activity)
          var pageEffect = composer.rememberedValue()
          if (pageEffectChanged || pageEffect === empty) {
            // Rebuilt when pagerState or the activity instance changes, because
            // LoadScreenshotsCoroutine keeps both.
            pageEffect = LoadScreenshotsCoroutine(pagerState, activity)
            composer.updateRememberedValue(pageEffect)
          }
          val pageEffectBlock = pageEffect as suspend (CoroutineScope) -> Unit
          composer.endReplaceGroup()
          // The remembered block is passed here together with pagerState.
          V.b_2.f(pageEffectBlock, composer, pagerState)
          // Entry uses fadeIn plus expandIn and exit uses shrinkOut plus fadeOut; the content is
          // an ActivityContent of kind 3 over the activity and state.
          androidx.compose.animation.a_2.b(
            uiVisible.value as Boolean,
            null,
            fadeIn() + expandIn(),
            shrinkOut() + fadeOut(),
            null,
            d0.i.d(-1709318320, ActivityContent(3, activity, state), composer),
            composer,
            200064,
            18,
          )
          // Closes the node opened by startReusableNode; it has to stay after every child call
          // above.
          composer.endNode()
        }
        return Unit
      }
      else -> {
        val composer = composerArg as Composer
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // On each pass that is not skipped, a new kind-0 ScreenshotsViewerContent is wrapped
          // under key 1150819058 and given as the last content argument, so the kind-0 branch
          // above renders the screen inside this call.
          n0.j_2.a(null, null, null, null, d0.i.d(1150819058, ScreenshotsViewerContent(viewerActivity, 0), composer), composer, 24576)
        }
        return Unit
      }
    }
  }
}
