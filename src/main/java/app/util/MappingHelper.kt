package app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** A view model's one-shot events to its screen; each is delivered once. The factories build it as (28, false). */
class MappingHelper(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
    private val channel = Channel<Any>(Channel.BUFFERED)
    val events = channel.receiveAsFlow()

    suspend fun send(event: Any) = channel.send(event)
}
