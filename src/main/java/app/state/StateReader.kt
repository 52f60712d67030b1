package app.state

import androidx.compose.runtime.State
import app.screenshots.store.ScreenshotsState

/** Reads a value from a page's [state]; kind 3 is the screenshots viewer's page count. */
class StateReader(
    val state: State<Any?>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = (state.value as ScreenshotsState).screenshots.size
}
