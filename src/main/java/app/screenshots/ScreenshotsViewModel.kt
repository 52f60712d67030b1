package app.screenshots

import Z6.Q_2
import Z6.b_2
import app.common.BaseViewModel
import app.notifications.CoroutineDispatcherProvider
import app.network.AppLogger
import app.screenshots.store.RefreshAction
import app.store.ScreenshotsStore

class ScreenshotsViewModel(
  val store: ScreenshotsStore,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
  appLogger: AppLogger,
) : BaseViewModel(coroutineDispatcherProvider, appLogger) {

  override val screenName: String
    get() = "ScreenshotsViewModel"

  val screenshotsState = Q_2(store.state)

  val dispatcherHolder = b_2(store.events)

  /**
   * RefreshAction is dispatched once, when the view model is constructed, not each time the screen
   * is shown.
   */
  init {
    store.dispatch(RefreshAction)
  }
}
