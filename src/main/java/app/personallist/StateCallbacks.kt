/*
 * Maps one-argument callbacks to screen-state changes, chosen by an index fixed at construction.
 * Each branch casts its argument to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.personallist

import app.anime.entity.UserRateEntity
import kotlinx.coroutines.flow.update

class StateCallbacks(private val owner: PersonalListViewModel, private val index: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // 0 toggles the refreshing flag. 1 and 5 take the updated UserRateEntity, launch task 3
        // (the account's username, no message) and refresh. The others take a Throwable and log it first.
        when (index) {
            0 -> onRefresh(owner, p1 as Boolean)
            // The refresh runs right after the launch and does not wait for the username task.
            1 -> { val it = p1 as UserRateEntity; owner.launch { StateUpdateTask(owner, 3).run() }; owner.refresh() }
            // Rate-change failures keep the list and only show the internet-error message, whereas
            // the load failures at 3 and 4 switch the screen to ErrorState.
            2 -> { val it = p1 as Throwable; owner.logError("Error during user rate changes of personal list(increment)", it); owner.launch { StateUpdateTask(owner, 1).run() } }
            3 -> { val it = p1 as Throwable; owner.logError("Error during pull down of personal list", it); onError(owner, it) }
            4 -> { val it = p1 as Throwable; owner.logError("Error during initial loading of state of personal list", it); onError(owner, it) }
            5 -> { val it = p1 as UserRateEntity; owner.launch { StateUpdateTask(owner, 3).run() }; owner.refresh() }
            else -> { val it = p1 as Throwable; owner.logError("Error during user rate changes of personal list", it); owner.launch { StateUpdateTask(owner, 1).run() } }
        }
    }

    /**
     * update applies the copy atomically against the latest value, so concurrent flag changes are
     * not lost.
     */
    private fun onRefresh(owner: PersonalListViewModel, isRefreshing: Boolean) {
        owner.uiState.update { it.copy(isRefreshing = isRefreshing) }
    }

    private fun onError(owner: PersonalListViewModel, error: Throwable) {
        owner.uiState.update { it.copy(state = PersonalListState.ErrorState) }
    }
}
