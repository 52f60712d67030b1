/*
 * Draws a titled Compose page of entries from the view model's details state and passes AuthEffect
 * UI events to subclasses. presenter is another name for viewModelFactory, which the viewModels
 * delegate reads when viewModel is first used. onViewCreated collects uiEvents for the view's
 * lifetime. renderContent turns each node into an entry: back pops the nav stack, and retry and
 * entry clicks go to the view model.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.notifications.BaseFragment
import app.ui.components.DetailsComposables
import base.AnimeChronologyViewModel
import chronology.ScreenState
import di.Presenter
import events.AuthEffect
import kotlinx.coroutines.launch
import ui.theme.AppTheme

/** A list page of an anime (the chronology): its title is the string [titleResId], its effects go to [handleEvent]. */
abstract class BaseComposeFragment : BaseFragment() {
    /** Set in injectComponent, before anything reads viewModel. */
    var presenter: Presenter
        get() = viewModelFactory
        set(value) {
            viewModelFactory = value
        }

    val viewModel: AnimeChronologyViewModel by viewModels { viewModelFactory }

    abstract val screenState: ScreenState

    abstract val titleResId: Int

    open fun handleEvent(event: AuthEffect): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it stops with the view; events that are not
        // AuthEffect are dropped, and handleEvent's result is ignored.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiEvents.collect { if (it is AuthEffect) handleEvent(it) } }
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            DetailsComposables.PageFrame(null, viewModel.details.collectAsState().value, stringResource(titleResId),
                { findNavController().popBackStack() }, viewModel::onRetryClicked, null) { nodes ->
                for (node in nodes) {
                    // Subtitle example: year 2001 and kind TV give "2001 · TV", and a null year
                    // leaves just "TV".
                    DetailsComposables.Entry(listOfNotNull(node.year, node.kind).joinToString(" · "), node.name) { viewModel.onEntryClicked(node) }
                }
            }
        }
    }
}
