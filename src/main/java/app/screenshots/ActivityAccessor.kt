/*
 * Wraps a ScreenshotsViewerActivity as a zero-argument function; invoke reads the chosen property
 * at call time, not at construction, so each call returns what the activity holds then.
 */
package app.screenshots

import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import kotlin.jvm.internal.Lambda

/**
 * kind 0 returns viewerActivity.viewModelStore. Any other kind returns viewerActivity.defaultViewModelCreationExtras.
 */
class ActivityAccessor(
  val viewerActivity: ScreenshotsViewerActivity,
  val kind: Int,
) : Lambda<Any>(0),
    () -> Any {

  override operator fun invoke(): Any =
    when (kind) {
      0 -> viewerActivity.viewModelStore
      else -> viewerActivity.defaultViewModelCreationExtras
    }
}
