/*
 * Edits one rate from the view model's UI state: the title, a status card, a score strip from 0 to
 * 10, an episode counter, the comment field and any error. Every change goes to a view model
 * method. rateStatuses maps each status key to its label and also fills the status sheet, which is
 * shown over the page while isStatusSheetShown is true. When the state reports isDone, the
 * activity finishes with RESULT_OK, which ResultContract reads as true.
 */
package com.nortevik.presentation.features.userrate

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nortevik.R
import ui.design.LocalAppColors
import ui.theme.AppTheme
import userrate.UserRateViewModel

/** The statuses a rate can have, with their names. */
val rateStatuses = listOf(
    "planned" to R.string.edit_rate_status_planned, "watching" to R.string.edit_rate_status_watching,
    "rewatching" to R.string.edit_rate_status_rewatching, "completed" to R.string.edit_rate_status_completed,
    "on_hold" to R.string.edit_rate_status_on_hold, "dropped" to R.string.edit_rate_status_dropped,
)

/**
 * The rate editor (SettingsScreenContent's last kind): the title, the status card that opens the status sheet, the
 * score, the episode counter and the comment, then save and, for an existing rate, remove.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserRatePage(viewModel: UserRateViewModel) = AppTheme {
    val state by viewModel.uiState.collectAsState()
    val colors = LocalAppColors.current
    // The page expects its context to be an Activity; the cast fails for any other context.
    val activity = LocalContext.current as Activity
    // Keyed on isDone, the effect runs again only when the flag changes, so setResult and finish
    // happen once, outside recomposition.
    LaunchedEffect(state.isDone) {
        if (state.isDone) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())) {
        Text(state.title, Modifier.padding(16.dp, 8.dp), colors.text, 16.sp, fontWeight = FontWeight.Bold, maxLines = 2)
        Header(R.string.edit_rate_status_title)
        Card(Modifier.padding(horizontal = 16.dp).fillMaxWidth().clickable { viewModel.onStatusSheetShown(true) }) {
            // A status that is not in rateStatuses falls back to the no-status label.
            val name = rateStatuses.firstOrNull { it.first == state.status }?.second ?: R.string.edit_rate_status_no_status
            Text(stringResource(name), Modifier.padding(16.dp))
        }
        Header(R.string.edit_rate_score_header)
        Row(Modifier.padding(horizontal = 16.dp).horizontalScroll(rememberScrollState())) {
            // Scores run from 0 through 10 inclusive as Long values, so there are eleven buttons;
            // the one equal to state.score is bold.
            for (score in 0L..10L) {
                TextButton({ viewModel.onScoreChanged(score) }) {
                    Text(score.toString(), fontWeight = if (score == state.score) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        Header(R.string.edit_rate_episodes_header)
        Row(Modifier.padding(horizontal = 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.edit_rate_episodes_title), color = colors.text, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The count shows as a plain number. The minus and plus buttons change it only through
            // the view model, and no bounds are checked here.
            Text(state.count.toString(), Modifier.padding(horizontal = 16.dp), colors.text, maxLines = 1)
            Spacer(Modifier.weight(1f))
            Card {
                Row {
                    IconButton(viewModel::onDecrementEpisode) { Icon(painterResource(R.drawable.ic_minus), "-") }
                    IconButton(viewModel::onIncrementEpisode) { Icon(painterResource(R.drawable.ic_plus), "+") }
                }
            }
        }
        Header(R.string.edit_rate_comment_header)
        // The field shows state.comment and reports each edit, so typed text appears once the view
        // model puts it back into state.
        OutlinedTextField(state.comment, viewModel::onCommentChanged, Modifier.padding(16.dp, 8.dp).fillMaxWidth())
        // error is a string resource id; a null error draws nothing.
        state.error?.let { Text(stringResource(it), Modifier.padding(horizontal = 16.dp), Color.Red) }
        Button(viewModel::save, Modifier.padding(16.dp, 8.dp).fillMaxWidth()) {
            // A null rateId means a new rate, so the button reads create. Otherwise it reads
            // update, and the remove button below is shown.
            Text(stringResource(if (viewModel.rateId == null) R.string.edit_rate_create_title else R.string.edit_rate_update_title))
        }
        if (viewModel.rateId != null) {
            TextButton(viewModel::delete, Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Text(stringResource(R.string.edit_rate_reset_title))
            }
        }
    }
    // Dismissing the sheet calls onStatusSheetShown(false). Picking a status only reports it, and
    // the sheet stays until that flag is cleared.
    if (state.isStatusSheetShown) {
        ModalBottomSheet({ viewModel.onStatusSheetShown(false) }) {
            for ((status, name) in rateStatuses) {
                Text(stringResource(name), Modifier.fillMaxWidth().clickable { viewModel.onStatusChanged(status) }.padding(16.dp),
                    fontWeight = if (status == state.status) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
}

/**
 * A bold 16 sp section label from a string resource, with the same padding as the page title.
 */
@Composable
private fun Header(text: Int) = Text(
    stringResource(text), Modifier.padding(16.dp, 8.dp), LocalAppColors.current.text, 16.sp, fontWeight = FontWeight.Bold,
)
