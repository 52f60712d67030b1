package com.google.common.collect

/** Guava's ImmutableMap factory under the name the callers use. */
object j_2 {
    @JvmStatic
    fun <K : Any, V : Any> f(key: K, value: V): ImmutableMap<K, V> = ImmutableMap.of(key, value)
}
