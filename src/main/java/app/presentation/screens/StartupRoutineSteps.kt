/*
 * Four suspend startup steps: two look up the same string resource by numeric id and pass it to a
 * title updater, one runs the route handler, and one collects account updates.
 */
package app.presentation.screens

import app.dispatch.DispatchCollector
import app.library.AccountRepository
import app.main.MainScreenModel
import app.routing.RouteHandler

suspend fun startupSplash(viewModel: HistoryScreenModel) {
    val title = viewModel.resources.strings.getString(2131951793)
    viewModel.titleUpdater.update(title)
}

suspend fun startupRouteFetch(routine: RouteHandler) {
    routine.handle()
}

/**
 * The Nothing return type holds because the collection only ends by cancellation or failure, never
 * by returning.
 */
suspend fun startupSetup(routine: AccountRepository): Nothing {
    routine.accountSource.updates.collect(DispatchCollector(routine, 13))
}

suspend fun startupAccount(routine: MainScreenModel) {
    val titleUpdater = routine.titleUpdater
    val title = routine.resources.strings.getString(2131951793)
    titleUpdater.update(title)
}
