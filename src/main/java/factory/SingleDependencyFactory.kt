package factory

import javax.inject.Provider

/** Builds what [kind] selects from one provider; the rate editor's use cases (kinds 14, 15) are the repository itself. */
class SingleDependencyFactory(private val first: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        14, 15 -> first.get()!!
        else -> throw IllegalArgumentException("kind $kind")
    }
}
