/*
 * Draws the profile tab from the view model's state flow. A title row with a settings button comes
 * first, then one of three bodies chosen by the authorization state. Every tap goes back to the
 * view model as a call: navigate with a graph action id, logout, or the sign-in and sign-up
 * handlers, so these composables keep no state of their own. LoginPrompt is public so the
 * unauthorized page can reuse the same message and buttons, and it drops the sign-up button there
 * by passing null.
 */
package com.nortevik.presentation.features.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notifications.AuthorizedState
import coil.compose.AsyncImage
import com.nortevik.R
import profile.ProfileViewModel
import ui.design.LocalAppColors

/** The profile tab (ScreenComposable kind 2): progress, the profile with its entries, or the sign-in prompt. */
@Composable
fun Screen(viewModel: ProfileViewModel) {
    // The delegate reads the latest value of the state flow on each use, so a new value recomposes
    // the screen and can switch the body.
    val state by viewModel.viewState.collectAsState()
    val colors = LocalAppColors.current
    // The title row sits above the when, so the settings button is there in every authorization
    // state, Pending included.
    Column(Modifier.fillMaxSize().background(colors.background)) {
        // The toolbar's action (ScreenshotsContent.profileToolbarActions): the settings.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.bottom_navigation_profile), Modifier.weight(1f), color = colors.text, fontSize = 22.sp)
            // The button does not navigate by itself; it hands the graph action id to the view
            // model's navigate.
            IconButton({ viewModel.navigate(R.id.navigateToSettings) }) {
                Icon(painterResource(R.drawable.ic_profile_label_gear), stringResource(R.string.settings_toolbar_title), tint = colors.text)
            }
        }
        when (state.authorizedState) {
            // While authorization is pending, only a centred spinner fills the space under the
            // title row.
            AuthorizedState.Pending -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            AuthorizedState.Authorized -> Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // AsyncImage loads the avatar and uses the nickname as its content
                    // description; the clip crops the 64 dp square into a circle.
                    AsyncImage(state.avatar, state.nickname, Modifier.size(64.dp).clip(CircleShape))
                    Spacer(Modifier.width(16.dp))
                    Text(state.nickname, color = colors.text, fontSize = 20.sp)
                }
                // History and statistics go through the same navigate call as the settings button,
                // each with its own action id.
                Entry(R.drawable.ic_profile_label_history, R.string.profile_history) { viewModel.navigate(R.id.navigateToHistory) }
                Entry(R.drawable.ic_profile_label_statistics, R.string.profile_statistics) { viewModel.navigate(R.id.navigateToStatistics) }
                // Logout passes null as the icon, so Entry draws only its label for this row.
                Entry(null, R.string.profile_logout, viewModel::logout)
            }
            // Both handlers are passed here, so this prompt shows the sign-in and sign-up buttons
            // side by side.
            AuthorizedState.Unauthorized -> LoginPrompt(viewModel::onLoginCLicked, viewModel::onRegistrationClicked, Modifier.padding(horizontal = 16.dp))
        }
    }
}

/**
 * Entry draws one full-width row; icon is a drawable id or null, and label is a string id. Because
 * clickable comes before padding, the whole padded row takes taps, not just the text.
 */
@Composable
private fun Entry(icon: Int?, label: Int, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative; the label next to it names the
        // row.
        if (icon != null) Icon(painterResource(icon), null, Modifier.padding(end = 16.dp), tint = LocalAppColors.current.text)
        Text(stringResource(label), color = LocalAppColors.current.text)
    }
}

/** ComposeHelpers.LoginPrompt: the message and the sign-in and sign-up buttons (the sign-in prompt of the lists has no sign-up). */
@Composable
fun LoginPrompt(onLoginClick: () -> Unit, onRegisterClick: (() -> Unit)?, modifier: Modifier, message: String = stringResource(R.string.unauthorized_title_profile)) {
    // The caller's modifier is applied first, so its padding sits outside the background. The
    // message defaults to the profile's unauthorized title when none is given.
    Column(modifier.fillMaxWidth().background(LocalAppColors.current.background).padding(vertical = 24.dp)) {
        Text(message, color = LocalAppColors.current.text, fontSize = 18.sp)
        // Each button has weight 1f. With two buttons they split the width around the 16 dp gap,
        // and with one the sign-in button takes the whole row.
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), Arrangement.spacedBy(16.dp)) {
            Button(onLoginClick, Modifier.weight(1f)) { Text(stringResource(R.string.unauthorized_sign_in)) }
            // A null onRegisterClick, as UnauthorizedPage passes, leaves out the sign-up button.
            if (onRegisterClick != null) Button(onRegisterClick, Modifier.weight(1f)) { Text(stringResource(R.string.unauthorized_sign_up)) }
        }
    }
}
