package K

import H0.Z_2
import kotlinx.coroutines.coroutineScope

/**
 * Runs a [d_2] session in its own scope and suspends until it ends.
 */
class e_2(
    @JvmField val w: B7.f?,
    @JvmField val x: f,
    @JvmField val y: t_2,
) {

    suspend operator fun invoke(session: Z_2) {
        // coroutineScope also waits for the child launched by d_2, and cancels it if the session
        // fails.
        coroutineScope {
            d_2(session, w, x, y)(this)
        }
    }
}
