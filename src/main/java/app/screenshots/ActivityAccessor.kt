package app.screenshots

import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import g.f
import g.o
import kotlin.jvm.internal.Lambda

/**
 * kind 0 returns viewerActivity.o(). Any other kind returns viewerActivity.f().
 */
class ActivityAccessor(
  val viewerActivity: ScreenshotsViewerActivity,
  val kind: Int,
) : Lambda<Any>(0),
    () -> Any {

  override operator fun invoke(): Any =
    when (kind) {
      0 -> viewerActivity.o()
      else -> viewerActivity.f()
    }
}
