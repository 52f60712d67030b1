package deps

import javax.inject.Provider

/** Hands on one fixed value; [kind] is the binding's number in the component. */
class ProviderBinding<T>(private val value: T, val kind: Int) : Provider<T> {
    override fun get(): T = value
}
