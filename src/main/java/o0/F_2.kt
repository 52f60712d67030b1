package o0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shapes under the names the compiled-form callers use. */
object F_2 {
    @JvmField
    val a: Shape = RectangleShape
}
