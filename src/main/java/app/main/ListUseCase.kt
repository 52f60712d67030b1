package app.main

import androidx.lifecycle.ViewModel

/** The main screen's view model: the app-wide events it shows. */
class ListUseCase(state: MainState) : ViewModel() {
    val snackbarEvents = state.snackbarEvents
    val effects = state.effects
}
