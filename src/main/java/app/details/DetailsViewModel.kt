package app.details

import app.anime.entity.AnimeDetailsFullEntity
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.StatefulViewModel
import app.usecase.GetAnimeDetailsUseCase
import app.utils.LocalizedTextMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Initial and Loading show the progress, Error the retry view, Loaded the page. */
enum class LoadState { Initial, Loading, Error, Loaded }

data class DetailsUiState(val status: LoadState = LoadState.Initial, val anime: AnimeDetailsFullEntity? = null)

/** One anime's page: loaded on start and again on retry; [images] makes the service's paths full links. */
class DetailsViewModel(
    val animeId: Long,
    private val getAnimeDetailsUseCase: GetAnimeDetailsUseCase,
    val images: LocalizedTextMapper,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appLogger: AppLogger,
) : StatefulViewModel(coroutineDispatcherProvider, appLogger) {
    val details = MutableStateFlow(DetailsUiState())

    init {
        load()
    }

    fun onRetryClicked() = load()

    private fun load() {
        details.update { it.copy(status = LoadState.Loading) }
        launch {
            val result = runCatching { withContext(coroutineDispatcherProvider.io) { getAnimeDetailsUseCase(animeId) } }
            result.exceptionOrNull()?.let { AppLogger.log(tag(), "details of $animeId", it) }
            details.value = result.fold({ DetailsUiState(LoadState.Loaded, it) }, { details.value.copy(status = LoadState.Error) })
        }
    }

    override fun tag() = "DetailsViewModel"
}
