package com.google.common.collect

/** ImmutableList's copyOf, under the name the app's code calls. */
object h {
    @JvmStatic
    fun <E> i(items: Collection<E>): ImmutableList<E> = ImmutableList.copyOf(items)
}
