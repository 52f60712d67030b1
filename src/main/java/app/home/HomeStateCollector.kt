/*
 * Calls c on the effects of the fragment's view model with a HomeStateAction for the fragment, and
 * HomeLifecycleCollector hands it to U_2.k together with STARTED.
 */
package app.home

import app.dispatch.HomeStateAction
import com.nortevik.presentation.features.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

class HomeStateCollector(
    val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the view model's effects
        fragment.viewModel.effects.c(HomeStateAction(fragment, 2))
    }
}
