/*
 * Computes a value once on first read and caches it, using double-checked locking on the instance
 * itself, with a sentinel marking the not-yet-computed state.
 */
package app.alverel

internal class Lazy<T>(
    initializer: () -> T,
) : kotlin.Lazy<T>,
    java.io.Serializable {
    private val lock: Any
    @Volatile
    private var cachedValue: Any?
    private var initializer: (() -> T)?

    override val value: T
        get() {
            // The volatile read lets an already computed value return without taking the lock.
            return cachedValue.let { cached ->
                if (cached !== _UNINITIALIZED_VALUE) {
                    return cached as T
                }
                synchronized(lock) {
                    var currentValue = this.cachedValue
                    // Checking again under the lock stops a thread that waited for the lock from
                    // running the initializer a second time.
                    if (currentValue === _UNINITIALIZED_VALUE) {
                        currentValue = this.initializer!!.invoke()
                        this.cachedValue = currentValue
                        // Dropping the initializer releases whatever it captured. If invoke
                        // throws, the sentinel and the initializer both stay, so the next read
                        // tries again.
                        this.initializer = null
                    }

                    return currentValue as T
                }
            }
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
        lock = this
        cachedValue = _UNINITIALIZED_VALUE
        this.initializer = initializer
    }
}
