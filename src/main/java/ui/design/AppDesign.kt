/*
 * Defines the app's own colour pairs and heading style, exposed through static composition locals
 * that the theme provides. Outside a provider, reads fall back to the light colours and default
 * typography.
 */
package ui.design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's colours, light or dark. */
data class AppColors(val background: Color, val text: Color)

/** The app's text styles. */
data class AppTypography(val heading: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Normal))

val LightAppColors = AppColors(background = Color(0xFFFFFFFF), text = Color(0xFF1B1B1F))
val DarkAppColors = AppColors(background = Color(0xFF121212), text = Color(0xFFECECEC))

/**
 * Static locals: a newly provided value recomposes the whole subtree, not just the readers.
 */
val LocalAppColors = staticCompositionLocalOf { LightAppColors }
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
