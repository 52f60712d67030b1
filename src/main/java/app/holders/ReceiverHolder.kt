package app.holders

/** Holds the object that a handler acts on. */
interface ReceiverHolder {
    val receiver: Any
}
