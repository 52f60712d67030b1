package Q5

/**
 * A class that R8 merged from several libraries' static helpers (Kotlin's file-path functions among
 * them); J6.a_2 extends it. Its members join as their callers do.
 */
open class b_2
