package combined

import app.strings.StringProvider
import app.welnodor.AnimeSearchFilterComposer
import app.welnodor.SearchFilterConfig
import javax.inject.Provider

/** Kind 4: the search filter's composer, its titles from [first] and its season names from [second]. */
class CombinedProvider(
    private val first: Provider<StringProvider>,
    private val second: Provider<StringProvider>,
    val kind: Int,
) : Provider<AnimeSearchFilterComposer> {
    override fun get() = AnimeSearchFilterComposer(first.get(), SearchFilterConfig(second.get()))
}
