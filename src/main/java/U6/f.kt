package U6

/** Kotlin's text functions under the name the compiled-form code uses. */
object f {
    @JvmStatic fun m0(text: CharSequence, char: Char): Boolean = text.endsWith(char)
}
