/*
 * Shows an anime's rate statistics as two headed lists: scores first, then statuses.
 * injectComponent reads animeId straight from the argument bundle and builds a presenter whose
 * page view model fetches getAnimeStats, unwrapped by bodyOrThrow. renderContent collects the view
 * model's details flow into PageFrame, with back and retry actions.
 */
package com.nortevik.presentation.features.animestats

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.details.DetailsViewModel
import app.di.AppComponent
import app.network.bodyOrThrow
import app.notifications.BaseFragment
import app.ui.components.DetailsComposables
import com.google.common.collect.ImmutableMap
import com.nortevik.R
import com.nortevik.presentation.features.details.AnimeStatsRemote
import di.Presenter
import ui.theme.AppTheme

/** An anime's rates by score and by status (destination animeStatsFragment). */
class AnimeStatsFragment : BaseFragment() {
    private val viewModel: DetailsViewModel<AnimeStatsRemote> by viewModels { viewModelFactory }

    @Composable
    override fun renderContent() {
        AppTheme {
            val state = viewModel.details.collectAsState().value
            DetailsComposables.PageFrame(null, state, stringResource(R.string.anime_toolbar_stats), { findNavController().popBackStack() },
                viewModel::onRetryClicked, null) { stats ->
                for ((header, rows) in listOf(R.string.stats_header_scores to stats.scores, R.string.stats_header_lists to stats.statuses)) {
                    DetailsComposables.Header(header)
                    // Each row prints as "name: value"; e.g. name "8" with value 120 shows "8:
                    // 120".
                    for (row in rows) Text("${row.name}: ${row.value}")
                }
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        // Bundle.getLong returns 0 when the key is missing, so a bundle without animeId loads id
        // 0.
        val animeId = requireArguments().getLong("animeId")
        val api = component.animesApiProvider.get()
        viewModelFactory = Presenter(ImmutableMap.of(DetailsViewModel::class.java, component.pageViewModelProvider { api.getAnimeStats(animeId).bodyOrThrow() }))
    }
}
