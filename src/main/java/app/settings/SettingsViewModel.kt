/*
 * Holds the settings screen's state in one MutableStateFlow and keeps it in step with stored
 * settings. On creation it launches a load that reads the repositories, the notification
 * permission and the status list, then writes them in a single update. Each handler launches a
 * coroutine that saves the change to SettingsRepository first and then copies it into state,
 * closing the matching dialog where one applies.
 */
package app.settings

import app.anime.entity.MainTab
import app.anime.entity.NotificationTime
import app.library.PermissionCheckProvider
import app.sections.settingsSectionOf
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.StatefulViewModel
import app.notifications.WorkSchedulerManager
import app.personallist.RibbonMapper
import app.repository.AccountRepository
import app.repository.SettingsRepository
import app.ribbon.RibbonItem
import app.sections.SettingsSection
import app.time.NotificationTimeData
import com.google.android.material.shape.e_2
import com.google.common.collect.ImmutableList
import effect.ToggleEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val accountRepository: AccountRepository,
    private val statusesProvider: e_2,
    private val ribbonMapper: RibbonMapper,
    private val permissionCheckProvider: PermissionCheckProvider,
    private val workSchedulerManager: WorkSchedulerManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appLogger: AppLogger,
) : StatefulViewModel(
    coroutineDispatcherProvider, appLogger,
) {

    /**
     * These defaults show until loadState finishes: light theme, the HOME section (the first entry
     * of the list), no statuses, signed out, notifications off, every dialog closed and a reminder
     * time of 19:00.
     */
    @JvmField
    val state: MutableStateFlow<SettingsState> = MutableStateFlow(
        SettingsState(
            isDarkThemeEnabled = false,
            selectedSection = listOf(
                SettingsSection(MainTab.HOME, 2131951711),
                SettingsSection(MainTab.FAVORITES, 2131951712),
                SettingsSection(MainTab.CALENDAR, 2131951710),
                SettingsSection(MainTab.PROFILE, 2131951713),
                SettingsSection(MainTab.SEARCH, 2131951714),
            ).first(),
            personalRibbonStatuses = ImmutableList.of(),
            isStatusReorderDialogShown = false,
            isSelectInitialSectionDialogShown = false,
            isAuthorized = false,
            isNotificationsEnabled = false,
            isNotificationsTurnOn = false,
            isNotificationTimePickerDialogShown = false,
            notificationTimeData = NotificationTimeData(
                hour = 19, minute = 0,
            ),
        ),
    )

    /**
     * Loading starts as soon as the view model is built, so no caller has to trigger it.
     */
    init {
        launchLoadState()
    }

    override fun tag() = "SettingsViewModel"

    private fun launchLoadState() = launch {
        loadState()
    }

    private suspend fun loadState() {
        val isDarkThemeEnabled = settingsRepository.isDarkThemeEnabled()
        val selectedTab = settingsRepository.getSelectedTab()
        val isAuthorized = accountRepository.isLoggedIn()
        // Indexes the items from statusesProvider.q() by groupedId so the stored order can be
        // resolved by lookup; if two items share a groupedId, the later one wins.
        val statuses = statusesProvider.q().associateBy { it.groupedId }
        val isNotificationsEnabled = settingsRepository.isNotificationsEnabled()
        // Every read finishes before state changes, so the screen keeps the defaults until all
        // values are ready.
        val notificationTime = settingsRepository.getNotificationTime()
        // Keeps the stored order of the statuses and skips ids that are no longer known.
        val ribbonStatuses = settingsRepository.getStatusOrder().mapNotNull { statuses[it] }

        // One update sets every loaded field at once, so observers never see a half-loaded state.
        // update can rerun its block if the value changes concurrently, so canPostNotifications may be
        // called more than once.
        state.update {
            it.copy(
                isDarkThemeEnabled = isDarkThemeEnabled,
                selectedSection = settingsSectionOf(selectedTab.key),
                personalRibbonStatuses = ImmutableList.copyOf(
                    ribbonStatuses.map { status -> ribbonMapper.mapToRibbon(status) },
                ),
                isAuthorized = isAuthorized,
                isNotificationsEnabled = isNotificationsEnabled,
                isNotificationsTurnOn = permissionCheckProvider.canPostNotifications(),
                notificationTimeData = NotificationTimeData(
                    hour = notificationTime.hour, minute = notificationTime.minute,
                ),
            )
        }
    }

    /**
     * Saves the choice, mirrors it in state, then emits ToggleEffect through uiEvents, so
     * observers receive the effect after state already holds the new value.
     */
    fun onDarkThemeChanged(isEnabled: Boolean) = launch {
        settingsRepository.setDarkThemeEnabled(isEnabled)
        state.update { it.copy(isDarkThemeEnabled = isEnabled) }
        uiEvents.emit(ToggleEffect(isEnabled))
    }

    fun onSectionSelected(section: SettingsSection) = launch {
        settingsRepository.setSelectedTab(section.destination)
        // Closes the initial-section dialog in the same update that records the choice.
        state.update { it.copy(selectedSection = section, isSelectInitialSectionDialogShown = false) }
    }

    /**
     * Persists the names in list order, then keeps an immutable copy of the items, so later
     * changes to the caller's list do not reach state.
     */
    fun onStatusesReordered(statuses: List<RibbonItem>) = launch {
        settingsRepository.setStatusOrder(statuses.map { it.name })
        state.update { it.copy(personalRibbonStatuses = ImmutableList.copyOf(statuses), isStatusReorderDialogShown = false) }
    }

    /**
     * Changes only the stored flag and isNotificationsEnabled; isNotificationsTurnOn keeps its
     * loaded value and no work is rescheduled here.
     */
    fun onNotificationsEnabledChanged(isEnabled: Boolean) = launch {
        settingsRepository.setNotificationsEnabled(isEnabled)
        state.update {
            it.copy(isNotificationsEnabled = isEnabled)
        }
    }

    /**
     * Stores the new time before rescheduleNotifications runs, then closes the picker; for hour 8
     * and minute 30 the state holds NotificationTimeData(8, 30).
     */
    fun onNotificationTimeSelected(hour: Int, minute: Int) = launch {
        settingsRepository.setNotificationTime(NotificationTime(hour, minute))
        workSchedulerManager.rescheduleNotifications()
        state.update {
            it.copy(
                isNotificationTimePickerDialogShown = false,
                notificationTimeData = NotificationTimeData(
                    hour = hour, minute = minute,
                ),
            )
        }
    }
}
