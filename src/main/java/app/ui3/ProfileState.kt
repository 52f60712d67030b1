package app.ui3

import app.notifications.AuthorizedState

/**
 * Held in the view model's profile state flow and replaced whole through copy.
 */
data class ProfileState(
    val authorizedState: AuthorizedState,
    val avatar: String,
    val nickname: String
) {
    /** The name ScreenComposable kind 2 reads the authorized state under. */
    val status: AuthorizedState get() = authorizedState
}
