package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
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
    val colors = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
    // Text and icons given no colour take the theme's text colour, readable on its background.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalContentColor provides colors.text,
        LocalAppTypography provides AppTypography(),
        content = content,
    )
}
