/*
 * Computes a value on first read and caches it, using the same sentinel scheme as Lazy but with no
 * lock and no volatile field.
 */
package app.alverel

internal class UnsafeLazyImpl<T>(
    initializer: () -> T,
) : kotlin.Lazy<T>,
    java.io.Serializable {
    private var cachedValue: Any?
    private var initializer: (() -> T)?

    override val value: T
        get() {
            // If the initializer throws, the sentinel stays, so the next read calls the
            // initializer again.
            if (cachedValue === _UNINITIALIZED_VALUE) {
                cachedValue = this.initializer!!.invoke()
                // Clearing the initializer after it succeeds releases whatever it captured.
                this.initializer = null
            }

            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue !== _UNINITIALIZED_VALUE

    override fun toString(): String {
        return if (cachedValue !== _UNINITIALIZED_VALUE) {
            cachedValue.toString()
        } else {
            "Lazy value not initialized yet."
        }
    }

    init {
        cachedValue = _UNINITIALIZED_VALUE
        this.initializer = initializer
    }
}
