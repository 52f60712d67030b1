package app.calendar

import androidx.lifecycle.viewModelScope
import app.anime.entity.AnimeCalendarEntity
import app.dispatch.ViewModelTask
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.LoadingState
import app.notifications.LoadingSuspendLambda
import app.notifications.RefreshState
import app.notifications.StatefulViewModel
import app.repository.CalendarRepository
import app.util.MappingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The calendar tab: the airing schedule by date, narrowed by [searchQuery]. */
internal class CalendarViewModel(
    private val calendarRepository: CalendarRepository,
    private val mapper: CalendarUiMapper,
    private val helper: MappingHelper,
    dispatcherProvider: CoroutineDispatcherProvider,
    logger: AppLogger,
) : StatefulViewModel(dispatcherProvider, logger) {
    val calendarStateFlow = MutableStateFlow(CalendarState(emptyList(), false, true, false, false, false))
    override val loadingState = LoadingState { shown -> calendarStateFlow.update { it.copy(isInitialLoadingIndicatorShowing = shown) } }
    override val refreshState = RefreshState { shown -> calendarStateFlow.update { it.copy(isPullDownRefreshing = shown) } }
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

    /** The first load shows the loading indicator, a pull the refresh one; a failure keeps the last schedule under the error. */
    private fun load(pullDown: Boolean) = launch {
        val schedule = flow { emit(runCatching { calendarRepository.getCalendar().getOrThrow() }) }.flowOn(coroutineDispatcherProvider.io)
        LoadingSuspendLambda(!pullDown, this, pullDown, schedule, { items = it; show(failed = false) }, { show(failed = true) },
            "Error during fetch of calendar").invoke()
    }

    private fun show(failed: Boolean) {
        calendarStateFlow.value = showItems(calendarStateFlow.value).copy(isErrorStateShowing = failed)
    }

    override fun tag() = "CalendarViewModel"

    /** [state] with the entries that match the search query, grouped under their dates. */
    fun showItems(state: CalendarState): CalendarState {
        val list = mapper.buildSections(searchQuery, items)
        return state.copy(list = list, isEmptyStateShowing = list.isEmpty())
    }

    suspend fun send(event: Any) = helper.send(event)
}
