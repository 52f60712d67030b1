package app.main

import effect.AuthEffect
import com.google.android.material.snackbar.Snackbar
import event.SnackbarEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app-wide events that the main screen shows: snackbar messages and effects. */
class MainState {
    val snackbarEvents = MutableSharedFlow<SnackbarEvent>(extraBufferCapacity = 16)
    val effects = MutableSharedFlow<AuthEffect>(extraBufferCapacity = 16)

    /** A screen's message (MessageConsumer's role), shown as a long snackbar; an error shows the same way. */
    fun showMessage(text: String) = snackbarEvents.tryEmit(SnackbarEvent(text, Snackbar.LENGTH_LONG))

    fun showError(text: String) = showMessage(text)
}
