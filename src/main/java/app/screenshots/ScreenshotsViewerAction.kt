package app.screenshots

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity

/** The pager's callbacks: kind 0 (a tap) shows or hides the toolbar, kind 1 (a swipe down) closes the viewer. */
class ScreenshotsViewerAction(
    val activity: ScreenshotsViewerActivity,
    val uiVisible: State<Any?>,
    val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 0) {
            (uiVisible as MutableState<Any?>).value = !(uiVisible.value as Boolean)
        } else {
            activity.finish()
        }
        return Unit
    }
}
