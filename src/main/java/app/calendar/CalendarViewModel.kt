package app.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.entity.AnimeCalendarEntity
import app.dispatch.ViewModelTask
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.repository.CalendarRepository
import app.util.MappingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The calendar tab: the airing schedule by date, narrowed by [searchQuery]. */
internal class CalendarViewModel(
    private val calendarRepository: CalendarRepository,
    private val mapper: CalendarUiMapper,
    private val helper: MappingHelper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    @Suppress("UNUSED_PARAMETER") logger: AppLogger,
) : ViewModel() {
    val calendarStateFlow = MutableStateFlow(CalendarState(emptyList(), false, true, false, false, false))
    val calendarState: StateFlow<CalendarState> get() = calendarStateFlow
    val events get() = helper.events
    var searchQuery = ""
    private var items = emptyList<AnimeCalendarEntity>()

    init {
        load(pullDown = false)
    }

    fun launchTask(task: ViewModelTask) = viewModelScope.launch { task.invoke() }

    /** Pull-to-refresh (DispatchLambda kind 27): loads the schedule again from the web service. */
    fun refresh() = load(pullDown = true)

    private fun load(pullDown: Boolean) = viewModelScope.launch {
        calendarStateFlow.update { it.copy(isPullDownRefreshing = pullDown, isInitialLoadingIndicatorShowing = !pullDown) }
        val result = withContext(dispatcherProvider.io) { runCatching { calendarRepository.getCalendar().getOrThrow() } }
        result.onSuccess { items = it }.onFailure { AppLogger.log("CalendarViewModel", "Error during fetch of calendar", it) }
        val shown = showItems(calendarStateFlow.value)
        calendarStateFlow.value = shown.copy(
            isPullDownRefreshing = false,
            isInitialLoadingIndicatorShowing = false,
            isErrorStateShowing = result.isFailure,
        )
    }

    /** [state] with the entries that match the search query, grouped under their dates. */
    fun showItems(state: CalendarState): CalendarState {
        val list = mapper.buildSections(searchQuery, items)
        return state.copy(list = list, isEmptyStateShowing = list.isEmpty())
    }

    suspend fun send(event: Any) = helper.send(event)
}
