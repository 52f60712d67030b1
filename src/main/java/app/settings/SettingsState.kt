package app.settings

import app.sections.SettingsSection
import wheelpicker.WheelPickerData

/**
 * SettingsScreenContent reads these fields and shows each dialog on its own flag, independent of
 * the other flags.
 */
data class SettingsState(
    val isDarkThemeEnabled: Boolean,
    val selectedSection: SettingsSection,
    val personalRibbonStatuses: com.google.common.collect.ImmutableList<app.ribbon.RibbonItem>,
    val isSelectInitialSectionDialogShown: Boolean,
    val isStatusReorderDialogShown: Boolean,
    val isAuthorized: Boolean,
    val isNotificationsTurnOn: Boolean,
    val isNotificationsEnabled: Boolean,
    val isNotificationTimePickerDialogShown: Boolean,
    val notificationTimeData: WheelPickerData
)
