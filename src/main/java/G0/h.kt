package G0

/** The type of [i.b], the layout node's constructor. */
typealias h = () -> Any
