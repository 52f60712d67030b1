package app.actions

/** What the user does on a screen, handed to its view model. */
sealed interface UiAction {
    /** A tap on the entry of the anime [id]. */
    data class OnItemClick(val id: Long) : UiAction
}
