package app.notifications

/** Pending shows the progress, Authorized the profile, Unauthorized the sign-in prompt. */
typealias AuthorizedState = AuthorizationStatus
