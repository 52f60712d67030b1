/*
 * Uses repeatOnLifecycle to start CollectProfileState each time the fragment's view lifecycle
 * reaches STARTED and cancel it when the lifecycle falls below; the call suspends until that
 * lifecycle is destroyed.
 */
package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortevik.presentation.features.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

class ProfileLifecycleCollector(
    val fragment: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        val repeatState = Lifecycle.State.STARTED
        val block = CollectProfileState(fragment)

        viewLifecycle.repeatOnLifecycle(repeatState, block)
    }
}
