package com.nortevik.presentation.features.history

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.notifications.BaseFragment
import com.google.common.collect.ImmutableMap
import app.di.AppComponent
import di.ViewModelFactory
import history.HistoryViewModel
import ui.theme.AppTheme

class HistoryFragment : BaseFragment() {
    /**
     * The lambda runs only on first access of viewModel, so injectComponent must assign
     * viewModelFactory before viewModel is first read.
     */
    private val viewModel: HistoryViewModel by viewModels { viewModelFactory }

    @Composable
    override fun renderContent() {
        AppTheme {
            Screen(
                viewModel = viewModel,
            )
        }
    }

    // Builds the view model provider directly from the component's bindings.
    override fun injectComponent(component: AppComponent) {
        // HistoryViewModelFactory and its source factories join the compile with the view models of
        // their other kinds, so the component builds this one.
        val viewModelProvider = component.historyViewModelProvider
        // The map has a single entry, so this factory only has a provider for HistoryViewModel.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(HistoryViewModel::class.java, viewModelProvider))
    }
}
