package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.AppShapes
import ui.design.AppTypography
import ui.design.DarkAppColors
import ui.design.LightAppColors
import ui.design.LocalAppColors
import ui.design.LocalAppTypography

/** Provides the app's colours (dark with the night mode), corner and type scales and text styles to [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    val colors = if (dark) DarkAppColors else LightAppColors
    val shapes = AppShapes()
    val type = app.theme2.AppTypography()
    // Text given no style keeps the plain one, as the screens are laid out for it.
    val textStyle = LocalTextStyle.current
    MaterialTheme(
        // The Material parts (fields, chips, text buttons) take the scheme of the same mode.
        colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
        shapes = Shapes(small = shapes.small, medium = shapes.medium, large = shapes.large),
        typography = with(type) {
            Typography(
                displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
                titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
            )
        },
    ) {
        // Text and icons given no colour take the theme's text colour, readable on its background.
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalContentColor provides colors.text,
            LocalTextStyle provides textStyle,
            LocalAppTypography provides AppTypography(),
            content = content,
        )
    }
}
