package com.google.android.gms.measurement.internal

import androidx.compose.runtime.Composer

/** The body of Updater.set for a layout node's key hash, which the compiled-form callers reach under this name. */
object a_2 {
    @JvmStatic
    fun r(hash: Int, composer: Composer, value: Int, block: (Nothing, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
