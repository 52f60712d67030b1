package composite

import app.anime.AnimesApi
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import javax.inject.Provider
import listscreen.AnimeListViewModel
import listscreen.AnimeSearchSource

/**
 * Seven providers make the search source from the first (the catalog API); seven with kind 4
 * make the list view model from the source (first) and the dispatchers (sixth).
 */
class CompositeFactory private constructor(private val providers: List<Provider<*>>, val kind: Int) : Provider<Any> {
    constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>, sixth: Provider<*>, seventh: Provider<*>) :
        this(listOf(first, second, third, fourth, fifth, sixth, seventh), -1)

    constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>, sixth: Provider<*>, seventh: Provider<*>, kind: Int) :
        this(listOf(first, second, third, fourth, fifth, sixth, seventh), kind)

    override fun get(): Any = when (kind) {
        4 -> AnimeListViewModel(providers[0].get() as AnimeSearchSource, providers[5].get() as CoroutineDispatcherProvider, AppLogger())
        else -> AnimeSearchSource(providers[0].get() as AnimesApi)
    }
}
