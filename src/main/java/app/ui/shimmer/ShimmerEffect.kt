package app.ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The surface of a loading placeholder (ScreenHelpers' rows, PlaceholderItemContent's cards): a plain light grey. */
fun Modifier.shimmerEffect(): Modifier = background(Color.LightGray)
