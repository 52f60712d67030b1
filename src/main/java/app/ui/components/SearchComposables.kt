/*
 * A Compose search field that keeps its own text and reports each change to the caller.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.nortevik.R

object SearchComposables {
    /** A one-line search field; every change of its text, clearing included, goes to [onQueryChange]. */
    @Composable
    fun SearchBarLayout(modifier: Modifier, onQueryChange: (String) -> Unit, hint: Int = R.string.calendar_search_placeholder_hint) {
        // rememberSaveable keeps the typed text across configuration changes, so the field does
        // not start empty after a rotation.
        var text by rememberSaveable { mutableStateOf("") }
        // The same lambda serves typing and the clear button, which keeps the field's text and the
        // reported query in step.
        val change = { value: String -> text = value; onQueryChange(value) }
        OutlinedTextField(
            value = text,
            onValueChange = change,
            modifier = modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(hint)) },
            leadingIcon = { Icon(painterResource(R.drawable.ic_search), null) },
            trailingIcon = {
                if (text.isNotEmpty()) IconButton({ change("") }) { Icon(painterResource(R.drawable.ic_close), null) }
            },
            singleLine = true,
        )
    }
}
