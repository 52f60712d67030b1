/*
 * Shows the anime that resemble the one named in the fragment's arguments, and opens an anime's
 * details page when one is tapped. injectComponent reads animeId and builds the presenter, whose
 * page view model loads the list through getSimilar and unwraps it with bodyOrThrow. renderContent
 * collects that view model's details flow into PageFrame, where back pops the back stack and retry
 * calls onRetryClicked. The viewModels delegate reads viewModelFactory only when viewModel is
 * first used, so the factory set in injectComponent must be in place by then.
 */
package com.nortevik.presentation.features.animesimilar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.anime.presentation.AnimeSimilarFragmentArgs
import app.details.DetailsViewModel
import app.di.AppComponent
import app.network.bodyOrThrow
import app.notifications.BaseFragment
import app.ui.components.DetailsComposables
import com.google.common.collect.ImmutableMap
import com.nortevik.R
import com.nortevik.data.model.AnimeBriefRemote
import di.Presenter
import ui.theme.AppTheme

/** The titles like an anime (destination animeSimilarFragment); a tap opens one's details. */
class AnimeSimilarFragment : BaseFragment() {
    private val viewModel: DetailsViewModel<List<AnimeBriefRemote>> by viewModels { viewModelFactory }

    @Composable
    override fun renderContent() {
        AppTheme {
            val state = viewModel.details.collectAsState().value
            DetailsComposables.PageFrame(null, state, stringResource(R.string.toolbar_title_similar), { findNavController().popBackStack() },
                viewModel::onRetryClicked, null) { list ->
                for (anime in list) {
                    // The subtitle joins kind, the first four characters of airedOn and score with
                    // " · ", and drops a null kind or airedOn; e.g. "tv", "2019-04-06" and 8.1
                    // give "tv · 2019 · 8.1". The title is russian, or name when russian is null.
                    DetailsComposables.Entry(listOfNotNull(anime.kind, anime.airedOn?.take(4), anime.score.toString()).joinToString(" · "),
                        anime.russian ?: anime.name) { findNavController().navigate(R.id.animeDetailsFragment, bundleOf("animeId" to anime.id)) }
                }
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        // The animeId comes through the Safe Args class, and requireArguments throws if the
        // fragment has no arguments.
        val animeId = AnimeSimilarFragmentArgs.fromBundle(requireArguments()).animeId
        val api = component.animesApiProvider.get()
        // Presenter gets a single entry, so the delegate above can build only DetailsViewModel;
        // the loader lambda captures animeId.
        viewModelFactory = Presenter(ImmutableMap.of(DetailsViewModel::class.java, component.pageViewModelProvider { api.getSimilar(animeId).bodyOrThrow() }))
    }
}
