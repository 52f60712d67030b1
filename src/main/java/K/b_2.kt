/*
 * Sends a T_2 carrying a_2.r to the context's V.b_2 element. Then, if f yields a channel, runs k
 * on it with a collector built from w.
 */
package K

import V.T_2
import Z6.V_2
import kotlin.coroutines.coroutineContext

class b_2(@JvmField val v: f, @JvmField val w: r_2) {

    suspend operator fun invoke() {
        V.b_2.q(coroutineContext).K(T_2(a_2.r, 0))
        val channel = v.i()
        if (channel != null) {
            val collector = B4.h(w, 7)
            (channel as V_2).k(collector)
        }
    }
}
