package app.ui

import app.screenshots.store.PageChangedAction
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import kotlinx.coroutines.flow.FlowCollector

/** Hands collected values to an activity; kind 12 tells the screenshots viewer's store the current page. */
class ActivityCollector(
    val activity: ScreenshotsViewerActivity,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.viewModel.value.store.dispatch(PageChangedAction(value as Int))
    }
}
