package app.editor

/** The drawing code's names for the rate editor's view model and state. */
typealias SettingsViewModel = userrate.UserRateViewModel
typealias SettingsUiState = userrate.UserRateUiState
