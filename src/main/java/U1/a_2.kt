package U1

import androidx.lifecycle.viewmodel.CreationExtras

/** The empty creation extras under the name the callers use. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
