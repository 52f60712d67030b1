/*
 * Composes the view model's items with the stored filter and label, then writes the result into
 * the UI state. The mode decides whether the label is saved first and which state fields change.
 */
package app.personallist

import androidx.datastore.preferences.core.edit
import app.preferences.SortOrderUpdate

class PersonalListLoader(
    private val viewModel: PersonalListViewModel,
    private val label: String,
    private val mode: Int
) {

    /**
     * Mode 0 passes label straight to compose. Any other mode first stores label as the sort
     * order, then composes with it.
     */
    suspend fun load() {
        when (mode) {
            0 -> {
                val composer = viewModel.personalListComposer
                val data = composer.compose(
                    viewModel.personalListFilterRepository.getFilter(),
                    viewModel.items,
                    label
                )
                // Only mode 0 sets emptyState: EmptyResult for an empty result, NoneState
                // otherwise. The title is left unchanged.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    items = data, isLoaded = true,
                    emptyState = when {
                        data.isEmpty() -> EmptyResult
                        else -> NoneState
                    }
                )
            }
            else -> {
                val filterRepository = viewModel.personalListFilterRepository
                val settingsStore = filterRepository.settingsStore
                val dataStore = with(settingsStore) { context.dataStore }
                // The edit is awaited before composing, so the label is already stored when
                // getFilter and compose run.
                dataStore.edit(SortOrderUpdate(label, null))
                val composer = viewModel.personalListComposer
                val data = composer.compose(
                    filterRepository.getFilter(),
                    viewModel.items,
                    label
                )
                // This branch sets the title to the label and leaves emptyState as it was.
                viewModel.uiState.value = viewModel.uiState.value.copy(items = data, title = label, isLoaded = true)
            }
        }
    }
}
