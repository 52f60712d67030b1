package provision

import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.screenshots.ScreenshotsViewModel
import app.store.ScreenshotsStore
import javax.inject.Provider

/**
 * Builds what [kind] selects from three providers, a new one on each call. Kind 3 is the screenshots viewer's view model;
 * kind 2 the rate editor's repository and kind 0 its interactor.
 */
class ThreeDependencyFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int = 0,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        3 -> ScreenshotsViewModel(first.get() as ScreenshotsStore, second.get() as CoroutineDispatcherProvider, third.get() as AppLogger)
        2 -> userrate.UserRateRepository(first.get() as app.anime.UserRatesApi, second.get() as app.storage.dao.ShikimoriDao, third.get() as userrate.UserRateMapper)
        0 -> userrate.UserRateInteractor(first.get() as app.repository.AccountRepository, second.get() as userrate.UserRateRepository, third.get() as userrate.UserRateRemover)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
