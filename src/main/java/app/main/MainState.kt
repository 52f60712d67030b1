package app.main

import effect.AuthEffect
import event.SnackbarEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app-wide events that the main screen shows: snackbar messages and effects. */
class MainState {
    val snackbarEvents = MutableSharedFlow<SnackbarEvent>(extraBufferCapacity = 16)
    val effects = MutableSharedFlow<AuthEffect>(extraBufferCapacity = 16)
}
