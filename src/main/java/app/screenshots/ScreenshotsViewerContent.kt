package app.screenshots

import E.M_2
import E.e_2
import E0.L_2
import V.*
import V.Q_2
import V.W_2
import V.h0_2
import V.n_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.screenshots.store.ScreenshotsEvent
import app.screenshots.store.ScreenshotsState
import app.state.StateReader
import app.ui.ActivityContent
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import h0.m_2
import h0.p_2
import o0.F_2
import o0.q_2
import r.a
import r.t_2

/**
 * kind 0 composes the viewer body. Any other kind wraps a kind-0 instance inside n0.j_2.a.
 */
class ScreenshotsViewerContent(
  val viewerActivity: ScreenshotsViewerActivity,
  val kind: Int,
) : (Any?, Any?) -> Any? {

  override operator fun invoke(composerArg: Any?, changed: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = composerArg as n_2
        // When changed's low two bits equal 2 and composer.x() is true, the body is skipped through
        // N(). For example, changed = 6 gives 6 and 3 = 2.
        if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
          composer.N()
        } else {
          val modifier: p_2 = androidx.compose.foundation.a_2.b(m_2.a, q_2.b, F_2.a)
          val measurePolicy: L_2 = z.n_2.d(h0.c_2.q, false)
          val compositeKeyHash = composer.P
          val localMap: h0_2 = composer.m()
          val materializedModifier: p_2 = h0.a_2.c(composer, modifier)
          val constructor: G0.h = G0.i.b
          composer.W()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.g0()
          }
          V.b_2.w(G0.i.f, composer, measurePolicy)
          V.b_2.w(G0.i.e, composer, localMap)
          val setCompositeKeyHash: G0.g_2 = G0.i.g
          if (composer.O || composer.H() != compositeKeyHash) {
            com.google.android.gms.measurement.internal.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          V.b_2.w(G0.i.d, composer, materializedModifier)
          val context = composer.k(LocalContext) as Context
          val activity = viewerActivity
          val viewModel = activity.viewModel
          val state: W_2 = V.b_2.l((viewModel.value as ScreenshotsViewModel).screenshotsState, composer, 0)
          // Each cached value below follows one pattern. composer.H() is reused unless its inputs
          // changed or it is the empty sentinel V.j_2.a; in that case a new value is stored with
          // d0.
          composer.S(1641915829)
          val stateChanged = composer.g(state)
          var pageCount = composer.H()
          val empty: Q_2 = V.j_2.a
          if (stateChanged || pageCount === empty) {
            pageCount = StateReader(state, 3)
            composer.d0(pageCount)
          }
          val pageCountProvider = pageCount as () -> Any?
          composer.p(false)
          val pagerState: e_2 = M_2.b(pageCountProvider, composer)
          composer.S(1641918308)
          // visible has no inputs, so it is created as true once and then kept across
          // recompositions.
          var visible = composer.H()
          if (visible === empty) {
            visible = V.b_2.s(true)
            composer.d0(visible)
          }
          val uiVisible = visible as W_2
          composer.p(false)
          val screenshots: List<*> = (state.value as ScreenshotsState).screenshots
          composer.S(1641926289)
          // Both actions share uiVisible, so they see and change the same visibility state. They
          // are rebuilt only when the activity changes.
          val primaryChanged = composer.i(activity)
          var primaryAction = composer.H()
          if (primaryChanged || primaryAction === empty) {
            primaryAction = ScreenshotsViewerAction(activity, uiVisible, 0)
            composer.d0(primaryAction)
          }
          val onPrimaryAction = primaryAction as () -> Any?
          composer.p(false)
          composer.S(1641931314)
          val secondaryChanged = composer.i(activity)
          var secondaryAction = composer.H()
          if (secondaryChanged || secondaryAction === empty) {
            secondaryAction = ScreenshotsViewerAction(activity, uiVisible, 1)
            composer.d0(secondaryAction)
          }
          val onSecondaryAction = secondaryAction as () -> Any?
          composer.p(false)
          com.google.common.util.concurrent.b_2.j(screenshots, null, pagerState, onPrimaryAction, onSecondaryAction, composer, 0)
          val viewModelValue = viewModel.value as ScreenshotsViewModel
          composer.S(1641939872)
          // Using or rather than || means both composer.g and composer.i are always called, even
          // when the first already reports a change.
          val eventHandlerChanged = composer.g(pagerState) or composer.i(context)
          var eventHandler = composer.H()
          if (eventHandlerChanged || eventHandler === empty) {
            // The handler captures pagerState and context, so it is recreated whenever either one
            // changes.
            eventHandler = ShareScreenshotCoroutine(pagerState, context)
            composer.d0(eventHandler)
          }
          val onEvent = eventHandler as suspend (ScreenshotsEvent) -> Unit
          composer.p(false)
          l7.e_2.g(viewModelValue.dispatcherHolder, null, onEvent, composer, 0)
          composer.S(1641963738)
          val pageEffectChanged = composer.g(pagerState) or composer.i(activity)
          var pageEffect = composer.H()
          if (pageEffectChanged || pageEffect === empty) {
            // The page effect captures pagerState and the activity and is rebuilt when either
            // changes. pagerState is also passed to V.b_2.f below.
            pageEffect = LoadScreenshotsCoroutine(pagerState, activity)
            composer.d0(pageEffect)
          }
          val pageEffectBlock = pageEffect as suspend (W6.t_2) -> Unit
          composer.p(false)
          V.b_2.f(pageEffectBlock, composer, pagerState)
          androidx.compose.animation.a_2.b(
            uiVisible.value as Boolean,
            null,
            t_2.d(null, 3).a(t_2.c(null, 15)),
            t_2.h(null, 15).a(t_2.e(null, 3)),
            null,
            d0.i.d(-1709318320, ActivityContent(3, activity, state), composer),
            composer,
            200064,
            18,
          )
          composer.p(true)
        }
        return Unit
      }
      else -> {
        val composer = composerArg as n_2
        if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
          composer.N()
        } else {
          // The body is wrapped with key 1150819058. The flag value 24576 is passed through
          // unchanged.
          n0.j_2.a(null, null, null, null, d0.i.d(1150819058, ScreenshotsViewerContent(viewerActivity, 0), composer), composer, 24576)
        }
        return Unit
      }
    }
  }
}
