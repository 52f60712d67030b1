package app.placeholder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nortevik.R
import ui.design.LocalAppColors

/** Shown in place of a list that has no entries. */
@Composable
fun EmptyPlaceholder(modifier: Modifier) = Placeholder(modifier, R.string.history_empty_state)

/** Shown in place of a list that could not be loaded. */
@Composable
fun ErrorPlaceholder(modifier: Modifier) = Placeholder(modifier, R.string.error_state_title)

@Composable
private fun Placeholder(modifier: Modifier, text: Int) =
    Text(stringResource(text), modifier.padding(32.dp), LocalAppColors.current.text, textAlign = TextAlign.Center)
