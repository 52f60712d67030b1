/*
 * Holds the settings screen's state as an immutable data class. A static `copy` builds a new
 * instance by taking each field either from an old instance or from an argument, bit by bit. The
 * kind 0 branch of SettingsScreenContent reads its three dialog flags, `selectedSection`,
 * `personalRibbonStatuses` and `notificationTimeData`.
 */
package app.settings

import app.sections.SettingsSection
import wheelpicker.WheelPickerData

/**
 * Being a data class, it gets equality by field, so two states with equal fields compare equal.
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
) {
    companion object {
        /** The copy with defaults as the Java callers call it: a set bit of [mask] keeps that field of [old] (bit 0 the first). */
        @JvmStatic
        fun copy(
            old: SettingsState, isDarkThemeEnabled: Boolean, selectedSection: SettingsSection?,
            personalRibbonStatuses: com.google.common.collect.ImmutableList<app.ribbon.RibbonItem>?,
            isSelectInitialSectionDialogShown: Boolean, isStatusReorderDialogShown: Boolean, isAuthorized: Boolean,
            isNotificationsTurnOn: Boolean, isNotificationsEnabled: Boolean, isNotificationTimePickerDialogShown: Boolean,
            notificationTimeData: WheelPickerData?, mask: Int,
        ): SettingsState {
            // The infix `and` binds tighter than `!=`, so this tests `(mask and bit) != 0`.
            // Example: mask 1019 sets bits 0 to 9 except bit 2. Only `personalRibbonStatuses` then
            // comes from the argument, and every other field comes from `old`.
            fun keeps(field: Int) = mask and (1 shl field) != 0
            // When a field's bit is clear, a nullable argument is forced with `!!`, so passing
            // null throws NullPointerException. When the bit is set, the argument is ignored. Bits
            // above 9 have no effect.
            return SettingsState(
                if (keeps(0)) old.isDarkThemeEnabled else isDarkThemeEnabled,
                if (keeps(1)) old.selectedSection else selectedSection!!,
                if (keeps(2)) old.personalRibbonStatuses else personalRibbonStatuses!!,
                if (keeps(3)) old.isSelectInitialSectionDialogShown else isSelectInitialSectionDialogShown,
                if (keeps(4)) old.isStatusReorderDialogShown else isStatusReorderDialogShown,
                if (keeps(5)) old.isAuthorized else isAuthorized,
                if (keeps(6)) old.isNotificationsTurnOn else isNotificationsTurnOn,
                if (keeps(7)) old.isNotificationsEnabled else isNotificationsEnabled,
                if (keeps(8)) old.isNotificationTimePickerDialogShown else isNotificationTimePickerDialogShown,
                if (keeps(9)) old.notificationTimeData else notificationTimeData!!,
            )
        }
    }
}
