package params

import javax.inject.Provider

/** The id of the anime a screen is opened for. */
class AnimeIdParam(private val animeId: Long) : Provider<Long> {
    override fun get() = animeId
}
