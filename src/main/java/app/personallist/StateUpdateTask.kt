/*
 * Runs one suspending UI side effect chosen by index: watching settings, showing the internet or
 * undefined error message, or copying the saved account's username into state.
 */
package app.personallist

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class StateUpdateTask(private val owner: PersonalListViewModel, private val index: Int) {
    /**
     * Any index from 3 up updates the username, which matches the callbacks' launches of task 3.
     */
    suspend fun run() = when (index) {
        0 -> checkVisibility(owner)
        1 -> showError(owner)
        2 -> showRefreshError(owner)
        else -> updateUsername(owner)
    }

    private suspend fun updateUsername(owner: PersonalListViewModel) {
        val filter = owner.personalListFilterRepository.load()
        owner.uiState.update { it.copy(username = filter.account.username) }
    }

    private suspend fun showError(owner: PersonalListViewModel) {
        owner.messageConsumer.showMessage(owner.messageProvider.stringProvider.getString(R.string.error_internet))
    }

    private suspend fun showRefreshError(owner: PersonalListViewModel) {
        owner.messageConsumer.showError(owner.messageProvider.stringProvider.getString(R.string.undefined_error))
    }

    private suspend fun checkVisibility(owner: PersonalListViewModel) {
        // Consecutive equal settings are dropped before collection, and run() suspends for as long
        // as the flow keeps emitting.
        owner.settingsRepository.flow()
            .distinctUntilChanged()
            .collect(AwaitTerminalTask(owner, 6))
    }
}
