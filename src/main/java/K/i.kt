/*
 * A no-argument lambda whose q picks an action on node r. Cases 0 and any unknown q call G0.f.u(r)
 * and return Unit. Cases 1, 2, 5 and 6 forward to r.L and return true. Case 3 sends the node's ime
 * action, and case 4 handles focus.
 */
package K

import H0.x0_2
import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.Lambda

class i(@JvmField val r: k_2, @JvmField val q: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (q) {
            0 -> {
                G0.f.u(r)
                return Unit
            }
            1 -> {
                r.L.d()
                return true
            }
            2 -> {
                r.L.m()
                return true
            }
            3 -> {
                val actions = r.I.w
                val imeAction = r.M.e
                // Sends the node's ime action to actions, wrapped in ImeAction.
                actions.i(ImeAction(imeAction))
                return true
            }
            4 -> {
                val state = r.I
                val focusRequester = r.N
                // If state.b() is false, focus is requested through N. Otherwise the state's x0_2
                // controller, if any, gets b().
                if (!state.b()) {
                    m0.m_2.b(focusRequester)
                } else {
                    val controller = state.c
                    if (controller != null) {
                        (controller as x0_2).b()
                    }
                }
                return true
            }
            5 -> {
                r.L.f(true)
                return true
            }
            6 -> {
                r.L.b(true)
                return true
            }
            else -> {
                G0.f.u(r)
                return Unit
            }
        }
    }
}
