/*
 * View model for the screenshots viewer that exposes the store's state as a read-only StateFlow
 * and its events as a Flow, and asks the store to refresh as soon as it is built.
 */
package app.screenshots

import app.common.BaseViewModel
import app.notifications.CoroutineDispatcherProvider
import app.network.AppLogger
import app.screenshots.store.RefreshAction
import app.store.ScreenshotsStore
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ScreenshotsViewModel(
  val store: ScreenshotsStore,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
  appLogger: AppLogger,
) : BaseViewModel(coroutineDispatcherProvider, appLogger) {

  override val screenName: String
    get() = "ScreenshotsViewModel"

  val screenshotsState = store.state.asStateFlow()

  /**
   * receiveAsFlow hands each event to only one collector, so a second collector would split the
   * events rather than both seeing every one.
   */
  val dispatcherHolder = store.events.receiveAsFlow()

  init {
    // Runs after both properties above are set, because Kotlin runs initialisers and init blocks
    // in declaration order.
    store.dispatch(RefreshAction)
  }
}
