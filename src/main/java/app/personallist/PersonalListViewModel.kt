package app.personallist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.entity.StatusEntity
import app.anime.entity.UserRateEntity
import app.events.EventSource
import app.messages.MessageConsumer
import app.network.AppLogger
import app.notifications.MessageProvider
import app.preferences.SettingsStore
import app.preferences.setSort
import app.repository.UserRatesRepository
import app.ribbon.RibbonItem
import com.google.android.material.shape.e_2
import com.nortevik.R
import com.nortevik.presentation.features.personallist.OnClickedEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import userrate.UserRateParams
import v5.f

/** The personal list screen: chips, the list of the selected status and its loading, error and empty states. */
data class ListUiState(
    val filters: List<RibbonItem>,
    val selectedFilter: String,
    val items: List<UserRateEntity>,
    val sort: String,
    val refreshing: Boolean,
    val loadingMore: Boolean,
    val finished: Boolean,
    val status: f,
)

/**
 * The user's rates of the selected status, fetched from the web service into the database and shown
 * from there, narrowed by [title] and ordered by the stored sort.
 */
class PersonalListViewModel(
    val userRatesRepository: UserRatesRepository,
    val settingsStore: SettingsStore,
    ribbonMapper: RibbonMapper,
    val messageConsumer: MessageConsumer,
    val messageProvider: MessageProvider,
    updates: EventSource,
) : ViewModel() {

    var title: String = ""
    var statusJob: Job? = null
    var items: List<UserRateEntity> = emptyList()
    private val effects = Channel<OnClickedEffect>(Channel.BUFFERED)
    val effect = effects.receiveAsFlow()

    /**
     * Starts unloaded: the chips of every status in the default order (then in the order kept in the
     * settings), no items, nothing loaded.
     */
    val uiState = MutableStateFlow(
        ListUiState(e_2().q().map(ribbonMapper::mapToRibbon), "", emptyList(), "name", false, false, false, NoneState.INSTANCE)
    )

    init {
        viewModelScope.launch {
            uiState.update { it.copy(sort = settingsStore.readSortOrDefault("name")) }
            // The chips follow the settings' status order, also when it is changed while the tab is open
            // (StateUpdateTask index 0); the first order loads the first status.
            settingsStore.flow().distinctUntilChanged().collect { order ->
                uiState.update { it.copy(filters = order.map { id -> ribbonMapper.mapToRibbon(StatusEntity(0, id, id, 0, "Anime")) }) }
                if (statusJob == null) requestStatus(uiState.value.filters.first().name)
            }
        }
        // A rate changed on another screen (or by this one): the selected status again, without a new event.
        viewModelScope.launch {
            updates.events.collect { statusJob?.cancel(); statusJob = launch { load(uiState.value.selectedFilter) } }
        }
    }

    /**
     * Only one status request runs at a time. A still-active earlier job is cancelled before the
     * new one replaces statusJob, so a stale status cannot arrive after a newer one.
     */
    fun requestStatus(status: String) {
        statusJob?.cancel()
        uiState.update { it.copy(selectedFilter = status, items = emptyList(), finished = false) }
        statusJob = viewModelScope.launch { load(status) }
    }

    /** Pull-to-refresh and the return from the rate editor: the selected status again from the web service. */
    fun refresh() {
        uiState.update { it.copy(refreshing = true) }
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            load(uiState.value.selectedFilter)
            // The other screens that show the rates load them again too.
            userRatesRepository.accountRepository.accountSource.emit()
        }
    }

    private suspend fun load(status: String) {
        val result = runCatching { userRatesRepository.refresh(status) }
        result.onFailure { AppLogger.log(TAG, "Error during fetch of category with status: $status of personal list", it) }
        items = userRatesRepository.getUserRates(status)
        show(if (result.isFailure) ErrorState.INSTANCE else NoneState.INSTANCE)
    }

    fun search(text: String) {
        title = text
        show(uiState.value.status)
    }

    /** The sort is kept in the settings, so it survives a restart. */
    fun sort(order: String) = viewModelScope.launch {
        settingsStore.setSort(order)
        uiState.update { it.copy(sort = order) }
        show(uiState.value.status)
    }

    /** +1 episode on the web service; a failure shows the internet error and leaves the list as it was. */
    fun increment(rate: UserRateEntity) = viewModelScope.launch {
        runCatching { userRatesRepository.increment(rate.id) }.onFailure {
            AppLogger.log(TAG, "Error during user rate changes of personal list(increment)", it)
            messageConsumer.showMessage(messageProvider.stringProvider.getString(R.string.general_no_internet_error))
        }
        items = userRatesRepository.getUserRates(uiState.value.selectedFilter)
        show(uiState.value.status)
    }

    fun onClick(rate: UserRateEntity) {
        val anime = rate.anime ?: return
        effects.trySend(OnClickedEffect(UserRateParams(anime.russianName.ifEmpty { anime.name }, anime.id, rate.id)))
    }

    private fun show(status: f) {
        val query = title.trim()
        val shown = items.filter { query.isEmpty() || it.anime?.let { anime -> anime.name.contains(query, true) || anime.russianName.contains(query, true) } == true }
        uiState.update {
            it.copy(items = shown.sortedWith(ItemComparator(ORDERS.getValue(it.sort))), refreshing = false, finished = true, status = status)
        }
    }

    companion object {
        private const val TAG = "PersonalListViewModel"

        /** The sort orders and the ItemComparator kind of each. */
        val ORDERS = mapOf("name" to 1, "progress" to 0, "score" to 3, "episodes" to 4)
    }
}
