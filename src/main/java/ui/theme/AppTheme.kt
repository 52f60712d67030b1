package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ui.design.AppTypography
import ui.design.DarkAppColors
import ui.design.LightAppColors
import ui.design.LocalAppColors
import ui.design.LocalAppTypography

/** Provides the app's colours (dark with the night mode) and text styles to [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalAppColors provides if (isSystemInDarkTheme()) DarkAppColors else LightAppColors,
        LocalAppTypography provides AppTypography(),
        content = content,
    )
}
