/*
 * Looks up the provider registered under the requested view-model class and returns a new value
 * from it on each create call.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Creates view models from the providers registered for their classes. */
open class ViewModelFactory(
    private val providers: Map<Class<*>, Provider<*>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class key matches, so an unregistered class throws here.
        val provider = providers[modelClass] ?: throw IllegalArgumentException("Unknown model class $modelClass")
        return provider.get() as T
    }
}
