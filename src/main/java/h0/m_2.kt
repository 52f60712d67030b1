package h0

import androidx.compose.ui.Modifier

/** The empty Modifier under the name the compiled-form callers use. */
object m_2 {
    @JvmField
    val a: Modifier = Modifier
}
