package G1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias t_2 = Flow<Any?>

/** Flow.collect under the name the callers use. */
suspend fun <T> Flow<T>.c(collector: FlowCollector<T>) = collect(collector)
