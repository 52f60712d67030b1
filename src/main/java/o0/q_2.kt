package o0

import androidx.compose.ui.graphics.Color

/** Colors under the names the compiled-form callers use. */
object q_2 {
    val b: Color = Color.Black
}
