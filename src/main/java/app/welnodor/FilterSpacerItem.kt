/*
 * Draws a 64 dp tall blank spacer, which the filter list places after its last group.
 */
package app.welnodor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.FilterSpacerItem() {
    Spacer(Modifier.height(64.dp))
}
