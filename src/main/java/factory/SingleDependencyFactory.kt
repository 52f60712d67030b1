package factory

import javax.inject.Provider

/**
 * Builds what [kind] selects from one provider; kind 0 hands on the provider's own value, and so do
 * the rate editor's use cases (kinds 14, 15), which are the repository itself.
 */
class SingleDependencyFactory(private val source: Provider<*>, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        0, 14, 15 -> source.get()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
