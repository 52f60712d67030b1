/*
 * Replaces the view model's rate list, recomposes it with the saved filter and sort order, and
 * publishes the result.
 */
package app.personallist

import app.anime.entity.UserRateEntity

class ListRefresher(private val owner: PersonalListViewModel) {
    suspend fun run(items: List<UserRateEntity>) {
        owner.items = items
        val filter = owner.personalListFilterRepository.load()
        val composed = owner.personalListComposer.compose(filter, items, owner.sortOrder)
        owner.uiState.value = owner.uiState.value.copy(
            items = composed,
            state = if (owner.items.isEmpty()) {
                PersonalListState.EmptyState
            } else {
                PersonalListState.NoneState
            }
        )
    }
}
