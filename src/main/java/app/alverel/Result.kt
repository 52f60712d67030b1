/*
 * Holds either a plain success value or a Failure wrapper, and the companion helpers tell the two
 * apart by checking for Failure.
 */
package app.alverel

class Result(
    open val value: Any?,
) : java.io.Serializable {
    companion object {
        @JvmStatic
        fun getExceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception

        /**
         * A Failure prints as Failure(exception), and anything else, null included, prints as
         * Success(value).
         */
        @JvmStatic
        fun describe(value: Any?): String = (value as? Failure)?.let { it.toString() } ?: "Success($value)"
    }

    override fun equals(other: Any?): Boolean = other is Result && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = describe(value)
}
