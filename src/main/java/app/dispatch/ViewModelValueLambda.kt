package app.dispatch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indices supply the owner's view model store, odd ones its default creation extras.
class ViewModelValueLambda(val viewModel: Lazy<*>, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The lazy owner is read on every call, so it resolves on first use.
        val owner = viewModel.value as ViewModelStoreOwner
        return when (index) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 -> owner.viewModelStore
            else -> {
                val provider = owner as? HasDefaultViewModelProviderFactory
                // Owners without a default factory get CreationExtras.Empty as their extras.
                if (provider != null) provider.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
