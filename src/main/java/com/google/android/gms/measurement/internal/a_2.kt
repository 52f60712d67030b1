package com.google.android.gms.measurement.internal

import androidx.compose.runtime.Composer

/** The body of Updater.set for a layout node's key hash, which the compiled-form callers reach under this name. */
object a_2 {
    @JvmStatic
    fun r(hash: Int, composer: Composer, value: Int, block: (Nothing, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** String concatenation as R8 outlined it: [c] + [a] + [b]. */
    @JvmStatic
    fun i(a: String, b: Int, c: String): String = c + a + b

    /** String concatenation as R8 outlined it: [b] + [a]. */
    @JvmStatic
    fun g(a: Int, b: String): String = b + a
}
