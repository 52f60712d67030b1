package a2

/** The outlined string concatenations of the compiled-form code. */
object a_2 {
    @JvmStatic fun m(first: String, second: String): String = first + second
}
