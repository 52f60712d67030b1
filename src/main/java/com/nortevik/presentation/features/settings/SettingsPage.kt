/*
 * Renders the settings from the view model's state flow and sends each change back through it.
 * Toggles and choices call view model methods directly. The rows that open dialogs, and the
 * dialogs' dismiss handlers, use a SettingsActionRunner built from the updater and a number, and
 * the number is the only thing that differs between those runners. Each of the three overlays is
 * drawn only while its flag in state is true. The reorder dialog edits a local copy of the
 * statuses until Save hands the whole list back.
 */
package com.nortevik.presentation.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.Navigation
import app.sections.settingsSections
import app.settings.SettingsActionRunner
import app.settings.SettingsStateUpdater
import app.settings.SettingsViewModel
import com.nortevik.R
import kotlinx.coroutines.flow.update
import ui.design.LocalAppColors

/**
 * The settings screen (ScreenContent kinds 9–10, SettingsScreenContent kind 0, StateUpdateAdapter
 * kind 15): the toolbar, the rows, and the initial-tab sheet, the status order dialog and the time
 * picker, each shown on its own flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsPage(viewModel: SettingsViewModel, updater: SettingsStateUpdater) {
    // The delegate reads the latest state each time, so flipping a dialog flag in the flow
    // recomposes and shows or hides that overlay.
    val state by viewModel.state.collectAsState()
    val colors = LocalAppColors.current
    // The view is taken for the back button: findNavController walks up from it to the nearest
    // navigation host's controller, and navigateUp returns to the previous destination.
    val view = LocalView.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton({ Navigation.findNavController(view).navigateUp() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = colors.text)
            }
            Text(stringResource(R.string.settings_toolbar_title), color = colors.text, fontSize = 22.sp)
        }
        LazyColumn {
            item { SectionTitle(R.string.settings_navigation_section) }
            item {
                // The value line shows the title resource of the selected section. A tap runs the
                // updater with number 2.
                SettingsRow(stringResource(R.string.settings_initial_tab_page), stringResource(state.selectedSection.title), SettingsActionRunner(updater, 2))
            }
            // The status order row is built only for an authorized user; the reorder dialog itself
            // depends only on its own flag.
            if (state.isAuthorized) {
                item { SettingsRow(stringResource(R.string.settings_order_of_statuses), onClick = SettingsActionRunner(updater, 3)) }
            }
            item { SectionTitle(R.string.settings_theme_section) }
            // A tap on the row or on the switch both call onDarkThemeChanged with the toggled
            // value, as SwitchRow explains.
            item { SwitchRow(R.string.settings_dark_theme_title, state.isDarkThemeEnabled) { viewModel.onDarkThemeChanged(it) } }
            item { SectionTitle(R.string.settings_notification_section) }
            item {
                SwitchRow(R.string.settings_notification_title, state.isNotificationsEnabled, R.string.settings_notification_subtitle) {
                    viewModel.onNotificationsEnabledChanged(it)
                }
            }
            item {
                // Hour and minute are each padded to two digits, so hour 7 and minute 5 show as
                // 07:05.
                val time = state.notificationTimeData
                SettingsRow(stringResource(R.string.settings_notification_time_title), "%02d:%02d".format(time.hour, time.minute), SettingsActionRunner(updater, 4))
            }
            item { SectionTitle(R.string.settings_about_section) }
            item {
                val context = LocalContext.current
                // Package info is read with flags 0 while the item composes. versionName may be
                // null, and orEmpty turns that into an empty string for the version text.
                val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
                SettingsRow(stringResource(R.string.settings_version_title), stringResource(R.string.settings_version_name, version))
            }
        }
    }

    // The sheet is drawn after the column, so it lies over the list. Dismissing it only clears its
    // flag in the state flow and selects nothing.
    if (state.isSelectInitialSectionDialogShown) {
        ModalBottomSheet({ viewModel.state.update { it.copy(isSelectInitialSectionDialogShown = false) } }) {
            Text(stringResource(R.string.select_section_dialog_title), Modifier.padding(16.dp), fontSize = 18.sp)
            for (section in settingsSections) {
                // A tap only reports the section to the view model. The sheet stays open until the
                // state's flag becomes false.
                Row(Modifier.fillMaxWidth().clickable { viewModel.onSectionSelected(section) }.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // The radio button has a null onClick, so it only mirrors the selected
                    // section, and the row's clickable takes the tap.
                    RadioButton(section == state.selectedSection, null)
                    Text(stringResource(section.title))
                }
            }
        }
    }

    // The remembered copy lives only while the dialog is in composition. Each new opening copies
    // personalRibbonStatuses again, and changes to that list while the dialog is open are not
    // picked up.
    if (state.isStatusReorderDialogShown) {
        // The reorder library is not served: a status's handle moves it one place up.
        val statuses = remember { mutableStateListOf(*state.personalRibbonStatuses.toTypedArray()) }
        // Dismissing runs the updater with number 0 and drops the local order; only Save reports
        // it.
        Dialog(SettingsActionRunner(updater, 0)) {
            Surface {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.settings_order_of_statuses), fontSize = 18.sp)
                    statuses.forEachIndexed { i, status ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(status.text, Modifier.weight(1f))
                            // A status moves one place up by removeAt followed by add at i - 1.
                            // For A, B, C, tapping B's arrow gives B, A, C. The i > 0 check makes
                            // the first row's arrow do nothing.
                            IconButton({ if (i > 0) statuses.add(i - 1, statuses.removeAt(i)) }) {
                                Icon(Icons.Filled.KeyboardArrowUp, status.text)
                            }
                        }
                    }
                    // toList hands onStatusesReordered a plain copy rather than the live snapshot
                    // list.
                    Button({ viewModel.onStatusesReordered(statuses.toList()) }) {
                        Text(stringResource(R.string.reorder_statuses_button_save_title))
                    }
                }
            }
        }
    }

    if (state.isNotificationTimePickerDialogShown) {
        // The picker starts at the stored hour and minute in 24-hour mode. Because it is
        // remembered, later changes to the stored time do not reset it while the dialog is open.
        val picker = rememberTimePickerState(state.notificationTimeData.hour, state.notificationTimeData.minute, true)
        // Dismissing runs the updater with number 1; the picked time is reported only by Save.
        Dialog(SettingsActionRunner(updater, 1)) {
            Surface {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.settings_notification_time_title), fontSize = 18.sp)
                    TimeInput(picker)
                    // Save reads the picker's hour and minute at the moment of the tap.
                    Button({ viewModel.onNotificationTimeSelected(picker.hour, picker.minute) }) {
                        Text(stringResource(R.string.timepicker_save_title))
                    }
                }
            }
        }
    }
}

/** ComposeHelpers.SectionTitle. */
@Composable
private fun SectionTitle(title: Int) =
    Text(stringResource(title), Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), LocalAppColors.current.text, 16.sp)

/** ComposeHelpers.SettingsRow: a title, its value below, clickable when [onClick] is given. */
@Composable
private fun SettingsRow(title: String, value: String? = null, onClick: (() -> Unit)? = null) {
    // Without onClick the row gets no clickable, so read-only rows such as the version take no
    // taps and show no ripple.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // The clickable, when present, comes before padding, so the padded area is tappable too.
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, color = LocalAppColors.current.text, fontSize = 16.sp)
        // A null value draws the title alone, as the status order row does.
        if (value != null) Text(value, color = LocalAppColors.current.text, fontSize = 14.sp)
    }
}

/**
 * A row with a trailing switch. A tap anywhere on the row calls onChange with the inverse of
 * checked, and the switch calls it with its new value, so both paths report the same toggled
 * state.
 */
@Composable
private fun SwitchRow(title: Int, checked: Boolean, subtitle: Int? = null, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title), color = LocalAppColors.current.text, fontSize = 16.sp)
            if (subtitle != null) Text(stringResource(subtitle), color = LocalAppColors.current.text, fontSize = 14.sp)
        }
        // checked comes from the caller's state, so the switch only moves once that state changes.
        Switch(checked, onChange)
    }
}
