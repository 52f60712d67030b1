package app.personallist

import app.adapter.CallbackAdapter
import app.anime.entity.PersonalListData
import app.anime.entity.StatusEntity
import app.callbacks.StatusCallback
import app.network.AppLogger
import app.messages.MessageConsumer
import app.network.AccountRepository
import app.network.AccountRequest
import app.network.PersonalListFilterRepository
import app.network.ProfileRepository
import app.network.UserRatesRepository
import app.network.UserRatesRequest
import app.notifications.CoroutineDispatcherProvider
import app.notifications.MessageProvider
import app.support.ResponseAdapter
import app.notifications.ScreenCallbacks
import app.notifications.StatefulViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the list screen state. Creation starts a PersonalListTask with 0, and refresh starts one
 * with 3.
 */
class PersonalListViewModel(
    userRatesRepository: UserRatesRepository, personalListComposer: PersonalListComposer,
    personalListFilterRepository: PersonalListFilterRepository,
    accountRepository: AccountRepository,
    actionConsumer: CallbackAdapter, messageConsumer: MessageConsumer, messageProvider: MessageProvider,
    settingsRepository: ProfileRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider, appLogger: AppLogger,
) : StatefulViewModel(coroutineDispatcherProvider, appLogger), ScreenCallbacks, ResponseAdapter {

    var title: String? = null
    var sortOrder: String? = null
    var statusJob: Job? = null
    val userRatesRepository = userRatesRepository
    val personalListComposer = personalListComposer
    val personalListFilterRepository = personalListFilterRepository
    val accountRepository = accountRepository
    val actionConsumer = actionConsumer
    val messageConsumer = messageConsumer
    val messageProvider = messageProvider
    val settingsRepository = settingsRepository
    var listData = PersonalListData(emptyList())
    var items: List<StatusEntity> = emptyList()
    /**
     * Starts unloaded: empty lists, all three flags false and no empty state shown.
     */
    val uiState = MutableStateFlow(
        ListUiState(emptyList(), "", emptyList(), "name", false, false, false, NoneState)
    )

    init {
        // Routes adapter callbacks here. release() clears the target so the adapter stops calling
        // into this view model.
        actionConsumer.target = this
        launchLoader(PersonalListTask(this, null, 0))
    }

    override val tag: String = "PersonalListViewModel"

    /**
     * Only one status request runs at a time. A still-active earlier job is cancelled before the
     * new one replaces statusJob, so a stale status cannot arrive after a newer one.
     */
    fun requestStatus(status: String) {
        val job = statusJob
        if (job != null && job.isActive) {
            statusJob?.cancel(null)
        }
        val repository = userRatesRepository
        val request = UserRatesRequest(repository, false, status, null)
        statusJob = collectRequest(
            G1.t_2(request),
            StatusRequestHandler(this, null),
            StatusCallback(3, this, status)
        )
    }

    /**
     * copy keeps every other field, and the flow emits the new state.
     */
    override fun setLoading(isLoading: Boolean) {
        uiState.value = uiState.value.copy(isLoading = isLoading)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        uiState.value = uiState.value.copy(isRefreshing = isRefreshing)
    }

    override fun release() {
        actionConsumer.target = null
    }

    /**
     * The loader and the account request are started independently; neither waits for the other.
     */
    fun refresh() {
        launchLoader(PersonalListTask(this, null, 3))
        val repository = accountRepository
        val request = AccountRequest(repository, null)
        collectRequest(
            G1.t_2(request),
            AccountRequestHandler(this, null),
            PersonalListCallback(this, 4)
        )
    }
}
