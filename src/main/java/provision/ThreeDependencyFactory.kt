package provision

import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.screenshots.ScreenshotsViewModel
import app.store.ApiClient
import javax.inject.Provider

/** Builds what [kind] selects from three providers, a new one on each call. Kind 3 is the screenshots viewer's view model. */
class ThreeDependencyFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        3 -> ScreenshotsViewModel(first.get() as ApiClient, second.get() as CoroutineDispatcherProvider, third.get() as AppLogger)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
