/*
 * Wraps Material 3's TopAppBar in one composable. It shows the title as plain text and a close
 * icon as the navigation button, and passes the caller's actions and colours straight through.
 */
package toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortevik.R

/** The app's toolbars. */
object AppToolbars {
    /** A top bar with [title], a close button that calls [onNavigationClick], and [actions]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppToolbar(title: String, colors: TopAppBarColors, onNavigationClick: () -> Any?, actions: @Composable RowScope.() -> Unit) {
        // Because onNavigationClick may return any value, the click lambda calls it and drops the
        // result to fit IconButton's Unit callback.
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = { onNavigationClick() }) { Icon(painterResource(R.drawable.ic_close), contentDescription = null) }
            },
            actions = actions,
            colors = colors,
        )
    }
}
