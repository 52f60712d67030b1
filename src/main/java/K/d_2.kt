/*
 * Runs one input session for view w. It builds the request and publishes it in y.c while w.a runs,
 * and the finally block clears y.c even when the session fails or is cancelled.
 */
package K

import H0.Z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class d_2(
    @JvmField val w: Z_2,
    @JvmField val x: B7.f?,
    @JvmField val y: f,
    @JvmField val z: t_2,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val view = w.q
        val inputMethodManager = r_2(view)
        val request = x_2(w.q, c_2(z), inputMethodManager)
        // The b_2 collector is launched only when J.c_2.a is set, which matches the only case
        // where f.i creates a channel.
        if (J.c_2.a) {
            scope.launch { b_2(y, inputMethodManager)() }
        }
        x?.i(request)
        y.c = request
        try {
            w.a(request)
        } finally {
            y.c = null
        }
    }
}
