package app.presentation.screens

import app.dispatch.DispatchCollector
import app.library.AccountRepository
import app.main.MainScreenModel
import app.navigation.LanguageNoticeDestination
import app.navigation.MainDestination
import app.remote.RemoteApi
import app.routing.RouteHandler
import app.settings.MarkLanguageNoticeShown
import java.util.Locale

suspend fun startupSplash(viewModel: HistoryScreenModel) {
    val title = viewModel.resources.strings.getString(2131951793)
    viewModel.titleUpdater.update(title)
}

suspend fun startupRouteFetch(routine: RouteHandler) {
    routine.handle()
}

suspend fun startupSetup(routine: AccountRepository): Nothing {
    // The Nothing return type means collect here never returns normally. The function ends only by
    // exception or cancellation.
    routine.accountSource.updates.collect(DispatchCollector(routine, 13))
}

suspend fun startupLocale(routine: RemoteApi) {
    // Only the first configured locale is checked. A Russian first locale skips the notice
    // entirely.
    val locale: Locale = routine.contextProvider.context.resources.configuration.locales.get(0)
    if (locale.language == "ru") {
        return
    }
    val appSettings = routine.settingsRepository.appSettings
    if (!appSettings.isLanguageNoticeShown()) {
        // Navigation happens before the flag is written, so the notice shows again if the write
        // does not complete.
        routine.navigate(LanguageNoticeDestination)
        v5.f.C(appSettings.contextFor(appSettings.dataStore), MarkLanguageNoticeShown(2, null))
    }
}

suspend fun startupAccount(routine: MainScreenModel) {
    val titleUpdater = routine.titleUpdater
    val title = routine.resources.strings.getString(2131951793)
    titleUpdater.update(title)
}
