/*
 * Builds a new ListUseCase from the main-state provider's current value each time it is asked.
 */
package factories

import app.main.ListUseCase
import app.main.MainState
import dagger.internal.Provider

class ListUseCaseFactory(
    config: Provider<*>,
    private val mainState: Provider<MainState>,
    sharedState: Provider<MainState>,
    commons: Provider<*>,
    extras: Provider<*>,
) : Provider<ListUseCase> {
    override fun get() = ListUseCase(mainState.get())
}
