package app.screenshots.store

/** What the screenshots viewer shows: the image links and the index of the current one. */
data class ScreenshotsState(
    val screenshots: List<String> = emptyList(),
    val currentIndex: Int = 0,
)

/** What the viewer asks of its store. */
sealed interface ScreenshotsAction

/** Loads the links and the start index the viewer was opened with. */
object RefreshAction : ScreenshotsAction

/** Shares the current screenshot. */
object OpenAction : ScreenshotsAction

/** The pager settled on [page]. */
data class PageChangedAction(val page: Int) : ScreenshotsAction

/** One-shot events the viewer acts on. */
sealed interface ScreenshotsEvent

data class ScrollToPageEvent(val page: Int) : ScreenshotsEvent

/** Sends [text], the current screenshot's link, to the system chooser. */
data class ShareEvent(val text: String) : ScreenshotsEvent
