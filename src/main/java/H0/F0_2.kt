package H0

import androidx.compose.ui.platform.ViewCompositionStrategy

object F0_2 {
    val r = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
