/*
 * Pages catalog search results: AnimeSearchSource fetches one page per call, and
 * AnimeListViewModel keeps filters, items, page number and paging flags in one state flow. Each
 * filter request, and a default one at start, loads page 1 through collectLatest, so a new request
 * cancels the one in flight; loadMore appends the next page for the current filters.
 */
package listscreen

import androidx.lifecycle.viewModelScope
import app.anime.AnimesApi
import app.animelist.ui.FilterRequest
import app.animelist.ui.SearchFilters
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.StatefulViewModel
import com.nortevik.data.model.AnimeBriefRemote
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The catalog search, one page at a time. */
class AnimeSearchSource(val api: AnimesApi) {
    /**
     * A null body, as on an HTTP error, yields an empty page.
     */
    fun page(filters: SearchFilters, page: Int): List<AnimeBriefRemote> =
        api.getAnimes(filters.toQuery(page, PAGE_SIZE)).execute().body().orEmpty()

    companion object {
        const val PAGE_SIZE = 20
    }
}

data class AnimeListState(
    val filters: SearchFilters = SearchFilters(),
    val items: List<AnimeBriefRemote> = emptyList(),
    val page: Int = 0,
    val hasMore: Boolean = false,
    val loading: Boolean = false,
)

/** The search tab's results: the first page on start and on each new request, then more on demand. */
class AnimeListViewModel(
    private val source: AnimeSearchSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appLogger: AppLogger,
) : StatefulViewModel(coroutineDispatcherProvider, appLogger) {
    val state = MutableStateFlow(AnimeListState())
    /**
     * The one-slot buffer lets a request be emitted without suspending while the collector is
     * busy.
     */
    val filterRequests = MutableSharedFlow<FilterRequest>(extraBufferCapacity = 1)

    init {
        // A newer request cancels the one still loading.
        viewModelScope.launch {
            filterRequests.onStart { emit(FilterRequest(SearchFilters(), true)) }.collectLatest { load(it.filters, 1) }
        }
    }

    fun loadMore() {
        val current = state.value
        // Skipped while a page loads or after a short page, so no page is fetched twice at once.
        if (current.hasMore && !current.loading) viewModelScope.launch { load(current.filters, current.page + 1) }
    }

    private suspend fun load(filters: SearchFilters, page: Int) {
        state.update { it.copy(filters = filters, loading = true) }
        val result = runCatching { withContext(coroutineDispatcherProvider.io) { source.page(filters, page) } }
        state.update { current ->
            when {
                // A result for filters that have since been replaced is dropped.
                current.filters != filters -> current
                // A failure stops paging but keeps the items already shown.
                result.isFailure -> current.copy(loading = false, hasMore = false)
                else -> {
                    val items = result.getOrThrow()
                    // Page 1 replaces the list and later pages append; a full page of 20 means
                    // more may follow.
                    current.copy(
                        items = if (page == 1) items else current.items + items,
                        page = page,
                        hasMore = items.size == AnimeSearchSource.PAGE_SIZE,
                        loading = false,
                    )
                }
            }
        }
    }

    override fun tag() = "AnimeListViewModel"
}
