package U6

/** Kotlin's comparisons under their obfuscated name. */
object g_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun w(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a as Comparable<Any>?, b)
}
