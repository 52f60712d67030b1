package providers

import javax.inject.Provider

/** Hands on what the component's provider gives; [kind] is the binding's number in the component. */
class SwitchingProvider<T>(private val delegate: Provider<T>, val kind: Int) : Provider<T> {
    override fun get(): T = delegate.get()
}
