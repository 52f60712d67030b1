package app.details

import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.StatefulViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Initial and Loading show the progress, Error the retry view, Loaded the page. */
enum class LoadState { Initial, Loading, Error, Loaded }

data class DetailsUiState<T>(val status: LoadState = LoadState.Initial, val page: T? = null)

/**
 * One anime's page (its details, similar titles or chronology): [loader] runs on start and again on
 * retry.
 */
open class DetailsViewModel<T : Any>(
    private val loader: suspend () -> T,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appLogger: AppLogger,
) : StatefulViewModel(coroutineDispatcherProvider, appLogger) {
    val details = MutableStateFlow(DetailsUiState<T>())

    init {
        load()
    }

    fun onRetryClicked() = load()

    private fun load() {
        details.update { it.copy(status = LoadState.Loading) }
        launch {
            val result = runCatching { withContext(coroutineDispatcherProvider.io) { loader() } }
            result.exceptionOrNull()?.let { AppLogger.log(tag(), "page load", it) }
            details.value = result.fold({ DetailsUiState(LoadState.Loaded, it) }, { details.value.copy(status = LoadState.Error) })
        }
    }

    override fun tag() = "DetailsViewModel"
}
