package com.nortevik.presentation.features.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.anime.entity.AnimeDetailsFullEntity
import androidx.lifecycle.lifecycleScope
import app.details.DetailsViewModel
import app.details.ErrorMessageLoader
import app.main.MainState
import app.strings.StringProvider
import app.di.AppComponent
import app.notifications.BaseFragment
import app.presentation.details.AnimeDetailsCallback
import app.utils.ImageUrlMapper
import app.ui.components.DetailsComposables
import com.google.common.collect.ImmutableMap
import contract.ResultContract
import di.Presenter
import kotlinx.coroutines.launch
import ui.theme.AppTheme

/** An anime's page (destination animeDetailsFragment of details_nav_graph, argument animeId). */
class AnimeDetailsFragment : BaseFragment() {
    /** viewModelFactory is assigned in injectComponent, before anything reads viewModel. */
    internal val viewModel: DetailsViewModel<AnimeDetailsFullEntity> by viewModels { viewModelFactory }

    fun getViewModel() = viewModel

    /**
     * The rate editor; a saved or removed rate shows ErrorMessageLoader's message (added, when the anime had no rate
     * of the user's, else updated) and reloads the page, so its button reads add or edit anew.
     */
    internal val rateLauncher = registerForActivityResult(ResultContract()) { saved ->
        if (saved) {
            val messageIndex = if (viewModel.details.value.page?.anime?.userRate == null) 0 else 2
            lifecycleScope.launch { ErrorMessageLoader(messageIndex, this@AnimeDetailsFragment).load() }
            viewModel.onRetryClicked()
        }
    }

    /** Where ErrorMessageLoader's messages go (the main screen's snackbar) and where their texts come from. */
    lateinit var messageConsumer: MainState
    lateinit var messageProvider: StringProvider

    /** Makes the service's image and page paths full links. */
    lateinit var images: ImageUrlMapper

    @Composable
    override fun renderContent() {
        AppTheme {
            // ScreenContent's else branch.
            DetailsComposables.AnimeDetailsContent(null, viewModel.details, remember { AnimeDetailsCallback(this) })
        }
    }

    override fun injectComponent(component: AppComponent) {
        val animeId = requireArguments().getLong("animeId")
        images = ImageUrlMapper(component.configManagerProvider.get())
        messageConsumer = component.mainStateProvider.get()
        messageProvider = component.stringProviderProvider.get()
        viewModelFactory = Presenter(ImmutableMap.of(DetailsViewModel::class.java, component.pageViewModelProvider { component.getAnimeDetailsUseCaseProvider.get()(animeId) }))
    }
}
