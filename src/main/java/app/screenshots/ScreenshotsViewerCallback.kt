/*
 * No-argument callback whose kind fixes its effect: 0 returns the activity's view-model factory, 1
 * finishes the activity, and any other kind dispatches OpenAction to the screen's store.
 */
package app.screenshots

import app.screenshots.store.OpenAction
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity

class ScreenshotsViewerCallback(
  val viewerActivity: ScreenshotsViewerActivity,
  val kind: Int,
) : () -> Any {

  override operator fun invoke(): Any {
    when (kind) {
      0 -> {
        return viewerActivity.viewModelFactory
      }
      1 -> {
        viewerActivity.finish()
        return Unit
      }
      else -> {
        (viewerActivity.viewModel.value as ScreenshotsViewModel).store.dispatch(OpenAction)
        return Unit
      }
    }
  }
}
