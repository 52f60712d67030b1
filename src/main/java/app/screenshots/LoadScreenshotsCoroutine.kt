/*
 * Suspending block that turns a snapshot read of the PagerState into a Flow and hands each emitted
 * value to an ActivityCollector bound to the viewer activity. ScreenshotsViewerContent remembers
 * it and keys it on the pager state and the activity.
 */
package app.screenshots

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState
import app.ui.ActivityCollector
import app.ui.StateProvider
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoadScreenshotsCoroutine(
  val scope: PagerState,
  val viewerActivity: ScreenshotsViewerActivity,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    val pageFlow: Flow<Any?> = snapshotFlow(StateProvider(scope, 10))
    val collector = ActivityCollector(viewerActivity, 12)
    // collect suspends as long as the calling coroutine runs, because snapshotFlow does not
    // complete by itself.
    pageFlow.collect(collector)
  }
}
