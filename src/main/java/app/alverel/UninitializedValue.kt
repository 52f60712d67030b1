@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alverel

/** Kotlin's internal marker of a lazy value not yet computed, under the name the lazy classes here use. */
internal val _UNINITIALIZED_VALUE: Any = kotlin.UNINITIALIZED_VALUE
