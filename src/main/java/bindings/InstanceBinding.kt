package bindings

import app.net.LocalSource
import app.net.Repository
import javax.inject.Provider

/** One instance of what [factory] makes, created on first use. */
class InstanceBinding<T>(factory: Provider<T>, val kind: Int) : Provider<T> {
    private val instance by lazy { factory.get() }

    override fun get(): T = instance
}

/** The search filter's repository over its local source. */
class PairProvider(private val first: Provider<LocalSource>, private val second: Provider<*>) : Provider<Repository> {
    override fun get() = Repository(first.get())
}
