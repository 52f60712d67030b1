package app.screenshots

import E.e_2
import G1.c
import W6.t_2
import app.ui.ActivityCollector
import app.ui.StateProvider
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity

class LoadScreenshotsCoroutine(
  val scope: e_2,
  val viewerActivity: ScreenshotsViewerActivity,
) : suspend (t_2) -> Unit {

  override suspend fun invoke(coroutineScope: t_2) {
    // The flow is built from the pager scope and collected into a collector bound to the viewer
    // activity.
    val pageFlow: G1.t_2 = V.b_2.x(StateProvider(scope, 10))
    val collector = ActivityCollector(viewerActivity, 12)
    pageFlow.c(collector)
  }
}
