package binding

import app.anime.UserRatesApi
import app.storage.dao.ShikimoriDao
import javax.inject.Provider
import userrate.UserRateRemover

/** Builds what [kind] selects from two providers; kind 1 is the rate editor's remover. */
class TwoDependencyFactory(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> UserRateRemover(first.get() as ShikimoriDao, second.get() as UserRatesApi)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
