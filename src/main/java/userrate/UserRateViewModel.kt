package userrate

import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.StatefulViewModel
import app.presentation.episodes.EpisodeActions
import app.repository.ErrorHandler
import com.nortevik.R
import com.nortevik.data.model.db.UserRateLocal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** What the rate editor shows; [error] is a message's string id, [isDone] closes the editor. */
data class UserRateUiState(
    val title: String,
    val animeId: Long = 0,
    val status: String = "",
    val score: Long = 0,
    val count: Long = 0,
    val comment: String = "",
    val isStatusSheetShown: Boolean = false,
    val error: Int? = null,
    val isDone: Boolean = false,
)

/** The rate editor: loads the rate kept in Room (or, when Room lacks it, from the web service), then creates, updates or removes it on the web service. */
class UserRateViewModel(
    private val interactor: UserRateInteractor,
    val animeId: Long,
    val rateId: Long?,
    title: String,
    dispatchers: CoroutineDispatcherProvider,
    errorHandler: ErrorHandler,
) : StatefulViewModel(dispatchers, errorHandler), EpisodeActions {
    val uiState = MutableStateFlow(UserRateUiState(title))
    val repository get() = interactor.repository
    var userRate: UserRateLocal? = null

    init {
        // HomeSuspendCoroutine case 4: the cached rate fills the fields; the anime id is set either way.
        // A rate that Room lacks comes from the web service.
        launch {
            val rate = rateId?.let { id ->
                repository.cache.getUserRate(id) ?: interactor.account.safeCall { repository.fetch(id) }
                    .onFailure { AppLogger.log(tag(), "rate not loaded", it) }.getOrNull()
            }
            userRate = rate
            uiState.update { it.copy(animeId = animeId) }
            if (rate != null) applyUserRate(rate)
        }
    }

    override fun tag() = "UserRateViewModel"

    fun applyUserRate(rate: UserRateLocal) =
        uiState.update { it.copy(status = rate.status, score = rate.score, count = rate.episodes, comment = rate.text) }

    fun onScoreChanged(score: Long) = uiState.update { it.copy(score = score) }

    fun onStatusChanged(status: String) = uiState.update { it.copy(status = status, isStatusSheetShown = false) }

    fun onStatusSheetShown(shown: Boolean) = uiState.update { it.copy(isStatusSheetShown = shown) }

    /** The comment field's text. */
    fun onCommentChanged(text: String) = uiState.update { it.copy(comment = text) }

    override fun onDecrementEpisode() = uiState.update { it.copy(count = (it.count - 1).coerceAtLeast(0)) }

    override fun onIncrementEpisode() = uiState.update { it.copy(count = it.count + 1) }

    fun save() = run {
        val state = uiState.value
        // A rate without a status yet is sent without one (the service then keeps or picks its own).
        val fields = mapOf("status" to state.status, "score" to state.score, "episodes" to state.count, "text" to state.comment)
            .filter { it.key != "status" || it.value != "" }
        interactor.account.safeCall {
            interactor.repository.save(interactor.account.sessionStore.getUserIdOnce()?.toLongOrNull(), animeId, rateId, fields)
        }
    }

    fun delete() = run { rateId?.let { id -> interactor.account.safeCall { interactor.remover.delete(id) } } }

    /** Runs a call; success closes the editor, a failure shows the error and keeps it open. */
    private fun run(call: suspend () -> Result<*>?) = launch {
        uiState.update { it.copy(error = null) }
        val result = call() ?: return@launch
        result.onFailure { error ->
            AppLogger.log(tag(), "rate not saved", error)
            uiState.update { it.copy(error = R.string.edit_rate_error) }
        }
        // A saved or removed rate: the other screens that show it load again.
        if (result.isSuccess) interactor.account.accountSource.emit()
        if (result.isSuccess) uiState.update { it.copy(isDone = true) }
    }
}
