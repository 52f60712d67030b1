package app.screenshots.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ListFooter

/**
 * Footer item appended after the list entries.
 */
val TrailerItem: @Composable LazyItemScope.() -> Unit = {
    ListFooter(modifier = Modifier.padding(horizontal = 16.dp))
}
