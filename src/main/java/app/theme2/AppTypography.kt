/*
 * Bundles the fifteen text styles of the app theme into one value. They are grouped as display,
 * headline, title, body and label, each in large, medium and small sizes.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Every style defaults to the matching entry of ThemeTypographyLocal.Defaults, so a caller
 * overrides only the styles it names, and copy yields a variant that changes a few styles and
 * keeps the rest.
 */
data class AppTypography(

    // DISPLAY
    val displayLarge: TextStyle = ThemeTypographyLocal.Defaults.displayLarge,
    val displayMedium: TextStyle = ThemeTypographyLocal.Defaults.displayMedium,
    val displaySmall: TextStyle = ThemeTypographyLocal.Defaults.displaySmall,

    // HEADLINE
    val headlineLarge: TextStyle = ThemeTypographyLocal.Defaults.headlineLarge,
    val headlineMedium: TextStyle = ThemeTypographyLocal.Defaults.headlineMedium,
    val headlineSmall: TextStyle = ThemeTypographyLocal.Defaults.headlineSmall,

    // TITLE
    val titleLarge: TextStyle = ThemeTypographyLocal.Defaults.titleLarge,
    val titleMedium: TextStyle = ThemeTypographyLocal.Defaults.titleMedium,
    val titleSmall: TextStyle = ThemeTypographyLocal.Defaults.titleSmall,

    // BODY
    val bodyLarge: TextStyle = ThemeTypographyLocal.Defaults.bodyLarge,
    val bodyMedium: TextStyle = ThemeTypographyLocal.Defaults.bodyMedium,
    val bodySmall: TextStyle = ThemeTypographyLocal.Defaults.bodySmall,

    // LABEL
    val labelLarge: TextStyle = ThemeTypographyLocal.Defaults.labelLarge,
    val labelMedium: TextStyle = ThemeTypographyLocal.Defaults.labelMedium,
    val labelSmall: TextStyle = ThemeTypographyLocal.Defaults.labelSmall
)
