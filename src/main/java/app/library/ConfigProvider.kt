/*
 * Passes each get() straight to the wrapped provider and returns its value.
 */
package app.library

import dagger.internal.Provider

class ConfigProvider<T>(private val source: Provider<T>, kind: Int) : Provider<T> {
    override fun get(): T = source.get()
}
