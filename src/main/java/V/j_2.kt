package V

import androidx.compose.runtime.Composer

/** The composer's empty-slot marker. */
object j_2 {
    @JvmField
    val a: Any = Composer.Empty
}
