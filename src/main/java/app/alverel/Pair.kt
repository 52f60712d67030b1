/*
 * Holds two values in a serializable pair: equality compares both components with ==, and the hash
 * combines both.
 */
package app.alverel

class Pair<out A, out B>(
    open val first: A,
    open val second: B,
) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else if (other !is Pair<*, *>) {
        false
    } else if (if (first != other.first) {
            false
        } else {
            (if (second != other.second) {
                false
            } else {
                true
            })
        }
    ) {
        true
    } else {
        false
    }

    /**
     * Null components hash as 0. For example, component hashes 1 and 2 give 1*31+2 = 33.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

    override fun toString(): String = "($first, $second)"
}
