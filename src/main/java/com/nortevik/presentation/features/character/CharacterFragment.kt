/*
 * Shows a character's page for the characterId argument. injectComponent builds an ImageUrlMapper
 * from the config manager, then a presenter whose page view model loads the character from the
 * character source and unwraps it with getOrThrow. renderContent hands the details state and the
 * mapper to CharacterContent, along with back, retry, share and anime-tap actions.
 */
package com.nortevik.presentation.features.character

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.anime.entity.CharacterDetailsEntity
import app.details.DetailsViewModel
import app.di.AppComponent
import app.notifications.BaseFragment
import app.presentation.details.shareLink
import app.ui.components.DetailsComposables
import app.utils.ImageUrlMapper
import com.google.common.collect.ImmutableMap
import com.nortevik.R
import di.Presenter
import ui.theme.AppTheme

/** A character's page (destination characterFragment, reached by navigateToCharacter, argument characterId). */
class CharacterFragment : BaseFragment() {
    private val viewModel: DetailsViewModel<CharacterDetailsEntity> by viewModels { viewModelFactory }
    /**
     * Set in injectComponent and read in renderContent; as a lateinit, any read before it is set
     * throws.
     */
    private lateinit var images: ImageUrlMapper

    @Composable
    override fun renderContent() {
        AppTheme {
            // Share acts only after a page has loaded, because with no page the let is skipped; it
            // shares the page's url mapped to a full link. A tapped anime passes its id as animeId
            // to animeDetailsFragment.
            DetailsComposables.CharacterContent(viewModel.details.collectAsState().value, images, { findNavController().popBackStack() },
                viewModel::onRetryClicked, { viewModel.details.value.page?.let { shareLink(this, images.map(it.url)) } }) { animeId ->
                findNavController().navigate(R.id.animeDetailsFragment, bundleOf("animeId" to animeId))
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        val characterId = requireArguments().getLong("characterId")
        images = ImageUrlMapper(component.configManagerProvider.get())
        val source = component.characterSourceProvider.get()
        // getCharacter's result is unwrapped inside the loader lambda, so a failure comes out of
        // that lambda and is not returned as a value.
        viewModelFactory = Presenter(ImmutableMap.of(DetailsViewModel::class.java, component.pageViewModelProvider { source.getCharacter(characterId).getOrThrow() }))
    }
}
