package V

typealias h0_2 = androidx.compose.runtime.CompositionLocalMap
