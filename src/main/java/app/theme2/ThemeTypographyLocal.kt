package app.theme2

import androidx.compose.material3.Typography

/** The type scale that [AppTypography] starts from: Material 3's. */
object ThemeTypographyLocal {
    val Defaults = Typography()
}
