package app.home

import app.dispatch.HomeStateAction
import com.nortevik.presentation.features.home.HomeFragment

/**
 * This is the block restarted by HomeLifecycleCollector. The scope argument is not used.
 */
class HomeStateCollector(
    val fragment: HomeFragment,
) : suspend (W6.t_2) -> Unit {
    override suspend fun invoke(scope: W6.t_2) {
        // Collects the view model's effects
        fragment.viewModel.effects.c(HomeStateAction(fragment, 2))
    }
}
