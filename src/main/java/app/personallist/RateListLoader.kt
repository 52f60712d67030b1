/*
 * Loads titles for the account's statuses, settles which title is selected and requests that
 * title's status.
 */
package app.personallist

import app.anime.entity.AccountEntity

class RateListLoader(private val owner: PersonalListViewModel) {
    suspend fun run(account: AccountEntity) {
        owner.sessionState = account.fullAnimeStatuses
        val titles = owner.personalListComposer.fetch(owner.sessionState)
        // With no titles, refreshing stops and EmptyState is shown, and the selected title is left
        // as it was.
        if (titles.isEmpty()) {
            owner.uiState.value = owner.uiState.value.copy(isRefreshing = false, state = PersonalListState.EmptyState)
            return
        } else {
            // A remembered title is kept if it is still listed. Otherwise a first load takes the
            // first title and a title that has vanished takes the last, e.g. "X" among [A, B]
            // becomes B.
            if (owner.title == null) {
                owner.title = titles[0].title
            }
            if (titles.none { it.title == owner.title }) {
                owner.title = titles.last().title
            }
            owner.uiState.value = owner.uiState.value.copy(titles = titles, selectedTitle = owner.title.orEmpty(), state = PersonalListState.NoneState)
            owner.title?.let { owner.requestStatus(it) }
            return
        }
    }
}
