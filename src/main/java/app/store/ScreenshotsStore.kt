package app.store

import app.screenshots.store.OpenAction
import app.screenshots.store.PageChangedAction
import app.screenshots.store.RefreshAction
import app.screenshots.store.ScreenshotsAction
import app.screenshots.store.ScreenshotsEvent
import app.screenshots.store.ScreenshotsState
import app.screenshots.store.ScrollToPageEvent
import app.screenshots.store.ShareEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screenshots viewer's store. Actions are handled at once on the caller's thread, so the
 * state is set before the page first reads it; events wait in [events] until the page collects
 * them.
 */
class ScreenshotsStore(
    private val currentIndex: Int,
    private val screenshots: List<String>,
) {
    val state = MutableStateFlow(ScreenshotsState())
    val events = Channel<ScreenshotsEvent>(Channel.BUFFERED)

    fun dispatch(action: ScreenshotsAction) {
        when (action) {
            RefreshAction -> {
                state.value = ScreenshotsState(screenshots, currentIndex)
                events.trySend(ScrollToPageEvent(currentIndex))
            }
            is PageChangedAction -> state.value = state.value.copy(currentIndex = action.page)
            OpenAction -> state.value.run { screenshots.getOrNull(currentIndex)?.let { events.trySend(ShareEvent(it)) } }
        }
    }
}
