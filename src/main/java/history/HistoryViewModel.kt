/*
 * Keeps the user's history entries in one list that grows a page at a time, and republishes the
 * whole mapped list as HistoryState after each load. Construction, each refresh and each event
 * from the update source load page 1, which clears the list; loadMore asks for the page after
 * those already held. Each load cancels the one before it, so only the newest fetch updates the
 * state.
 */
package history

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.ProfileApi
import app.anime.entity.HistoryEntry
import app.events.EventSource
import app.mapper.DateParser
import app.notifications.CoroutineDispatcherProvider
import app.presentation.screens.HistoryItemMapper
import app.presentation.screens.HistoryState
import app.storage.dao.ShikimoriExtraDaoImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The signed-in user's history, a page at a time, newest first, under date headers. */
internal class HistoryViewModel(
    private val accountDao: ShikimoriExtraDaoImpl,
    private val profileApi: ProfileApi,
    private val mapper: HistoryItemMapper,
    private val dispatchers: CoroutineDispatcherProvider,
    updates: EventSource,
) : ViewModel() {
    val viewState = MutableStateFlow(HistoryState(emptyList(), false, true, false, false, false))
    private val entries = mutableListOf<HistoryEntry>()
    private var loadJob: Job? = null

    init {
        load(1)
        // A rate changed on another screen: the first page again.
        viewModelScope.launch { updates.events.collect { load(1) } }
    }

    /** Pull-to-refresh (DispatchLambda kind 2): the first page again. */
    fun refresh() {
        viewState.value = viewState.value.copy(isPullDownRefreshing = true)
        load(1)
    }

    /** The end of the list was reached (ListUseCase kind 4). */
    fun loadMore() {
        // The next page comes from the entries held: with 20 entries and PAGE_SIZE 10, page 3 is
        // asked for. It is skipped while a load runs or after a short page.
        if (viewState.value.hasNextPage && loadJob?.isActive != true) load(entries.size / PAGE_SIZE + 1)
    }

    private fun load(page: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io) {
                    // The user id comes from the stored account, else from a whoami call.
                    val userId = accountDao.getAccount()?.id ?: profileApi.whoami().execute().body()!!.id
                    val response = profileApi.getHistory(userId, page, PAGE_SIZE).execute()
                    response.body() ?: throw retrofit2.HttpException(response)
                }
            }.onSuccess { remote ->
                if (page == 1) entries.clear()
                entries += remote.map {
                    HistoryEntry(it.id, it.historyItem?.russian.orEmpty(), it.historyItem?.name.orEmpty(), it.description,
                        it.historyItem?.imageRemote?.original.orEmpty(), DateParser().parseMillis(it.createdAt))
                }
                // hasNextPage is true only for a full page: 10 entries means more may follow, 7
                // means the end.
                viewState.value = HistoryState(mapper.buildItems(entries), entries.isEmpty(), false, false, remote.size == PAGE_SIZE, false)
            }.onFailure {
                // A load cancelled by a newer one leaves the state to that newer load.
                if (it is CancellationException) return@launch
                Log.e("HistoryViewModel", "Error during fetch of history", it)
                // The error state shows only when nothing is listed yet; entries already loaded
                // stay visible.
                viewState.value = viewState.value.copy(isInitialLoadingIndicatorShowing = false, isPullDownRefreshing = false,
                    isErrorStateShowing = viewState.value.list.isEmpty(), hasNextPage = false)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
