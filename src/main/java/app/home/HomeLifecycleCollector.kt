package app.home

import com.nortevik.presentation.features.home.HomeFragment

class HomeLifecycleCollector(
    val fragment: HomeFragment,
) : suspend (W6.t_2) -> Unit {
    override suspend fun invoke(scope: W6.t_2) {
        // Each call builds a new HomeStateCollector over the same fragment. That collector is the
        // block restarted at STARTED.
        val lifecycleOwner = fragment.s()

        lifecycleOwner.d()
        // Restarts the collection each time the view lifecycle reaches STARTED
        androidx.lifecycle.U_2.k(
            lifecycleOwner.t,
            androidx.lifecycle.o_2.STARTED,
            HomeStateCollector(fragment)
        )
    }
}
