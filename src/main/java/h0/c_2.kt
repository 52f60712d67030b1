package h0

import androidx.compose.ui.Alignment

/** Alignments under the names the compiled-form callers use. */
object c_2 {
    @JvmField
    val q: Alignment = Alignment.TopStart
}
