package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A shape with all four corners rounded by [dp]. */
fun cornerShapeOf(dp: Int) = RoundedCornerShape(dp.dp)
