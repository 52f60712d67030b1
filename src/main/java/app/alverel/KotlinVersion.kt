/*
 * Models one fixed version: a constant integer code drives ordering, equality and hashing, and
 * toString returns a constant string.
 */
package app.alverel

class KotlinVersion : Comparable<KotlinVersion> {
    val code = 131338

    /**
     * Every instance has the same code, so this always returns 0.
     */
    override fun compareTo(other: KotlinVersion): Int = code - other.code

    override fun equals(other: Any?): Boolean = (other as? KotlinVersion)?.let { code == it.code } ?: false

    override fun hashCode(): Int = code

    override fun toString(): String = "2.1.10"

    companion object {
        @JvmField
        val CURRENT: KotlinVersion = KotlinVersion()
    }
}
