/*
 * Shows the home screen through Compose and turns one-off events from HomeViewModel into
 * navigation and launches of the rate editor. injectComponent has to set viewModelFactory and
 * navigator before the view model is first read or an effect arrives, because the viewModels
 * lambda and the lateinit field read them. onViewCreated then starts two collectors in the view's
 * lifecycle scope. A rate editor result of true makes the view model reload.
 */
package com.nortevik.presentation.features.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.notifications.BaseFragment
import com.google.common.collect.ImmutableMap
import com.nortevik.R
import contract.ResultContract
import app.di.AppComponent
import di.ViewModelFactory
import app.home.HomeViewModel
import kotlinx.coroutines.launch
import navigation.Navigator
import ui.theme.AppTheme

class HomeFragment : BaseFragment() {
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    lateinit var navigator: Navigator

    // The rate editor; a saved or removed rate reloads the feed and the cards.
    private val rateEditor = registerForActivityResult(ResultContract()) { if (it) viewModel.initialize() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the fragment is at least STARTED. The collector
            // stops below that state and starts again on the next start.
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is HomeEffect.OnProfileClick -> {
                        navigator.navigate(itemId = it.id)
                    }
                    is HomeEffect.OnEditRate -> rateEditor.launch(it.params)
                }
            }
        }
        // A tapped anime opens its details.
        viewLifecycleOwner.lifecycleScope.launch {
            // This flow is not gated to STARTED and is collected for the whole life of the view.
            // Each emitted id goes into the arguments under the key animeId.
            viewModel.openDetails.collect { findNavController().navigate(R.id.navigateToAnimeDetails, bundleOf("animeId" to it)) }
        }
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            Screen(
                viewModel = viewModel,
            )
        }
    }

    // The component builds the view model from the web service's sources and the account.
    override fun injectComponent(component: AppComponent) {
        val viewModelProvider = component.homeViewModelProvider
        viewModelFactory = ViewModelFactory(ImmutableMap.of(HomeViewModel::class.java, viewModelProvider))
        navigator = component.navigatorProvider.get()
    }
}
