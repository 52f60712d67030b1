package event

/** A message that the main screen shows in a snackbar above the bottom navigation. */
data class SnackbarEvent(val message: String, val duration: Int)
