package app.messages

import kotlinx.coroutines.flow.MutableSharedFlow

/** The messages the personal list hands to its host, which shows them in a snackbar. */
class MessageConsumer {
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    fun showMessage(text: String) = messages.tryEmit(text)
}
