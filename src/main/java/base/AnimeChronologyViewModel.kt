package base

import app.details.DetailsViewModel
import app.network.AppLogger
import app.network.bodyOrThrow
import app.notifications.CoroutineDispatcherProvider
import app.strings.StringProvider
import com.nortevik.data.model.FranchiseNodeRemote
import events.AnimeSelectedEffect
import javax.inject.Provider
import listscreen.AnimeSearchSource

/** The anime's franchise in the order it aired; a tap hands the chosen title to the screen. */
class AnimeChronologyViewModel(animeId: Long, source: AnimeSearchSource, dispatchers: CoroutineDispatcherProvider) :
    DetailsViewModel<List<FranchiseNodeRemote>>({ source.api.getFranchise(animeId).bodyOrThrow().nodes }, dispatchers, AppLogger()) {
    fun onEntryClicked(entry: FranchiseNodeRemote) {
        uiEvents.tryEmit(AnimeSelectedEffect(entry.id, entry.name))
    }
}

/** Builds the chronology's view model from the id, the search source and the dispatchers. */
class AnimeChronologyViewModelFactory(
    private val animeId: Provider<Long>, module: Provider<*>, private val source: Provider<*>, strings: Provider<StringProvider>,
    private val dispatchers: Provider<CoroutineDispatcherProvider>, errors: Provider<*>, kind: Int,
) : Provider<AnimeChronologyViewModel> {
    override fun get() = AnimeChronologyViewModel(animeId.get(), source.get() as AnimeSearchSource, dispatchers.get())
}
