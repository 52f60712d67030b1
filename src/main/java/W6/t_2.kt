package W6

typealias t_2 = kotlinx.coroutines.CoroutineScope
