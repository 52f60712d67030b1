package r

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut

/** AnimatedVisibility's default transitions under the names the compiled-form callers use; the arguments stand for the defaults. */
object t_2 {
    fun d(animationSpec: Nothing?, defaults: Int) = fadeIn()
    fun c(animationSpec: Nothing?, defaults: Int) = expandIn()
    fun h(animationSpec: Nothing?, defaults: Int) = shrinkOut()
    fun e(animationSpec: Nothing?, defaults: Int) = fadeOut()
}

/** EnterTransition.plus */
fun EnterTransition.a(other: EnterTransition) = this + other

/** ExitTransition.plus */
fun ExitTransition.a(other: ExitTransition) = this + other
