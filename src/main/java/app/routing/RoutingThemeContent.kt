package app.routing

import androidx.compose.runtime.Composable

object RoutingThemeContent {
    /** The splash, drawn inside the app's theme. */
    val content: @Composable () -> Unit = { RoutingScreenContent.content() }
}
