package app.theme2

import androidx.compose.ui.text.TextStyle as TextStyleOverride

/**
 * Every style defaults to the matching entry in ThemeTypographyLocal.Defaults, so a theme passes
 * only the styles it changes. copy() derives variants from an existing set.
 */
data class AppTypography(

    // DISPLAY
    val displayLarge: TextStyleOverride = ThemeTypographyLocal.Defaults.displayLarge,
    val displayMedium: TextStyleOverride = ThemeTypographyLocal.Defaults.displayMedium,
    val displaySmall: TextStyleOverride = ThemeTypographyLocal.Defaults.displaySmall,

    // HEADLINE
    val headlineLarge: TextStyleOverride = ThemeTypographyLocal.Defaults.headlineLarge,
    val headlineMedium: TextStyleOverride = ThemeTypographyLocal.Defaults.headlineMedium,
    val headlineSmall: TextStyleOverride = ThemeTypographyLocal.Defaults.headlineSmall,

    // TITLE
    val titleLarge: TextStyleOverride = ThemeTypographyLocal.Defaults.titleLarge,
    val titleMedium: TextStyleOverride = ThemeTypographyLocal.Defaults.titleMedium,
    val titleSmall: TextStyleOverride = ThemeTypographyLocal.Defaults.titleSmall,

    // BODY
    val bodyLarge: TextStyleOverride = ThemeTypographyLocal.Defaults.bodyLarge,
    val bodyMedium: TextStyleOverride = ThemeTypographyLocal.Defaults.bodyMedium,
    val bodySmall: TextStyleOverride = ThemeTypographyLocal.Defaults.bodySmall,

    // LABEL
    val labelLarge: TextStyleOverride = ThemeTypographyLocal.Defaults.labelLarge,
    val labelMedium: TextStyleOverride = ThemeTypographyLocal.Defaults.labelMedium,
    val labelSmall: TextStyleOverride = ThemeTypographyLocal.Defaults.labelSmall
)
