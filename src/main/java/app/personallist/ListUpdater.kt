/*
 * Follows the same recompose-and-publish path as the refresher, storing the list before composing
 * from it.
 */
package app.personallist

import app.anime.entity.UserRateEntity

class ListUpdater(private val owner: PersonalListViewModel) {
    suspend fun run(list: List<UserRateEntity>) {
        owner.items = list
        val filter = owner.personalListFilterRepository.load()
        val composed = owner.personalListComposer.compose(filter, owner.items, owner.sortOrder)
        // Unlike the refresher, emptiness is judged after filtering here, so three items that are
        // all filtered out give EmptyResult.
        val state = if (composed.isEmpty()) PersonalListState.EmptyResult else PersonalListState.NoneState
        owner.uiState.value = owner.uiState.value.copy(items = composed, state = state)
    }
}
