/*
 * Immutable pair of the authorization state and the sections state, changed only by making copies.
 */
package app.home

data class HomeState(val authorizedState: AuthorizedState, val sectionsState: SectionsState)
