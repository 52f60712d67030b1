/*
 * Draws a fixed-size shimmer skeleton. Neither scope nor index affects the output, so every
 * placeholder looks the same.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.shimmer.shimmerEffect as placeholderEffect

/**
 * Loading placeholder for one item of a horizontal list: a cover box followed by two text lines.
 */
object PlaceholderItemContent {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The end padding spaces the placeholders 8dp apart in a row.
        Column(Modifier.padding(end = 8.dp)) {
            // Cover box of 100 by 120dp.
            Box(Modifier.width(100.dp).height(120.dp).placeholderEffect())
            Spacer(Modifier.size(8.dp))
            // The two 80dp text lines are 4dp apart.
            Box(Modifier.width(80.dp).height(14.dp).placeholderEffect())
            Spacer(Modifier.size(4.dp))
            Box(Modifier.width(80.dp).height(14.dp).placeholderEffect())
        }
    }
}
