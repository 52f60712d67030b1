package V

/** Compose's State, as the compiled-form callers read it. */
typealias W_2 = androidx.compose.runtime.State<Any?>
