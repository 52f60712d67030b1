package G0

/** The type of [i.g], the layout node's key-hash setter. */
typealias g_2 = (Nothing, Int) -> Unit
