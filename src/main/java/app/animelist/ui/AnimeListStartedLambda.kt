/*
 * Runs AnimeListEventsLambda each time the fragment's view lifecycle reaches STARTED, and cancels
 * it when the lifecycle falls below that state.
 */
package app.animelist.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortevik.presentation.features.animelist.AnimeListFragment
import kotlinx.coroutines.CoroutineScope

class AnimeListStartedLambda(
    val fragment: AnimeListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            AnimeListEventsLambda(fragment),
        )
    }
}
