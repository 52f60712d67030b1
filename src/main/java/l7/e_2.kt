package l7

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Effects under the names the compiled-form callers use. */
object e_2 {
    /** Hands each element of [flow] to [onEvent] while the caller is in the composition; [key] is null here. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(flow: Flow<*>, key: Any?, onEvent: suspend (Nothing) -> Unit, composer: Composer, changed: Int) {
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { (onEvent as suspend (Any?) -> Unit)(it) } }
        V.b_2.f(collect, composer, flow)
    }
}
