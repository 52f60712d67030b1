package com.google.android.gms.measurement.internal

import androidx.compose.runtime.Composer

/** The body of Updater.set for a layout node's key hash, which the compiled-form callers reach under this name. */
object a_2 {
    @JvmStatic
    fun r(hash: Int, composer: Composer, value: Int, block: (Nothing, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** String concatenation as R8 outlined it: [prefix] + [middle] + [suffix]. */
    @JvmStatic
    fun i(middle: String, suffix: Int, prefix: String): String = prefix + middle + suffix

    /** String concatenation as R8 outlined it: [prefix] + [suffix]. */
    @JvmStatic
    fun g(suffix: Int, prefix: String): String = prefix + suffix
}
