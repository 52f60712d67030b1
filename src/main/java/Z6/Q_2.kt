package Z6

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** kotlinx.coroutines' read-only view of a state flow (`asStateFlow`). */
fun <T> Q_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
