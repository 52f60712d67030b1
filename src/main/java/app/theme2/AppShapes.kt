/*
 * Holds the app's small, medium and large rounded shapes, built by cornerShapeOf with 4, 8 and 12.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape as CornerShape
import app.shapes.cornerShapeOf

data class AppShapes(
    val small: CornerShape = cornerShapeOf(4),
    val medium: CornerShape = cornerShapeOf(8),
    val large: CornerShape = cornerShapeOf(12)
)
