package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The refresh events the screens share: a screen that changes the user's rates emits one, and the
 * screens that show them (home, profile) load again on each.
 */
class EventSource {
    private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    val events: SharedFlow<Unit> = flow

    fun emit() {
        flow.tryEmit(Unit)
    }
}
