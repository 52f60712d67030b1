/*
 * Starts a HomeStateCollector for the fragment, tied to the lifecycle owner returned by s(); d()
 * is called on that owner before its t is read.
 */
package app.home

import com.nortevik.presentation.features.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

class HomeLifecycleCollector(
    val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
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
