package factory

import app.store.ScreenshotsStore
import javax.inject.Provider

/**
 * Builds what [kind] selects from four providers, a new one on each call. Kind 4 is the
 * screenshots viewer's store, from the start index and the links; it works on the caller's
 * thread, so it takes neither the dispatchers nor the error handler.
 */
class FourDependencyFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        4 -> ScreenshotsStore(first.get() as Int, second.get() as List<String>)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
