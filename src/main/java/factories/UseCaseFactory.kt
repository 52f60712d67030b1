package factories

import javax.inject.Provider

/** The search use case: the bound search source. */
class UseCaseFactory<T>(private val binding: Provider<T>) : Provider<T> {
    /** The chronology's form: the module and the binding's number are not needed. */
    constructor(module: Any, binding: Provider<T>, kind: Int) : this(binding)

    override fun get(): T = binding.get()
}

/** Both values of its two providers. */
class PairFactory<A, B>(private val first: Provider<A>, private val second: Provider<B>) : Provider<Pair<A, B>> {
    override fun get() = first.get() to second.get()
}
