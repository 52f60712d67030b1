package wiring

import app.notifications.CoroutineDispatcherProvider
import app.repository.ErrorHandler
import javax.inject.Provider
import userrate.UserRateInteractor
import userrate.UserRateViewModel

/** Builds what [kind] selects from six providers, a new one on each call; kind 2 is the rate editor's view model. */
class SixDependencyFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val sixth: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        2 -> UserRateViewModel(
            first.get() as UserRateInteractor, second.get() as Long, third.get() as Long?, fourth.get() as String,
            fifth.get() as CoroutineDispatcherProvider, sixth.get() as ErrorHandler,
        )
        else -> throw IllegalArgumentException("kind $kind")
    }
}
