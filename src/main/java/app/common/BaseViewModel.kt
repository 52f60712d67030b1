package app.common

import androidx.lifecycle.ViewModel
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider

/** The base of the app's view models: the dispatchers and the logger they run their work with. */
abstract class BaseViewModel(
    protected val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    protected val appLogger: AppLogger,
) : ViewModel() {
    /** The screen's name, as logs and analytics report it. */
    abstract val screenName: String
}
