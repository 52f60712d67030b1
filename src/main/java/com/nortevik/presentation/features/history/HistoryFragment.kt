package com.nortevik.presentation.features.history

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.notifications.BaseFragment
import com.google.common.collect.ImmutableMap
import di.AppComponent
import di.ViewModelFactory
import history.HistorySourceFactory
import history.HistoryViewModel
import module.ModuleFactory
import personallist.ProviderFactory
import theme.AppTheme
import viewmodel.HistoryViewModelFactory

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
        val appComponent = component.appComponent
        val moduleFactory = ModuleFactory(appComponent.coreModule, 4)
        val accountFactory = ProviderFactory(appComponent.accountProvider, 18)
        val historySourceFactory = HistorySourceFactory(accountFactory, 0)
        val viewModelProvider = HistoryViewModelFactory(
            moduleFactory,
            historySourceFactory,
            appComponent.refreshEventProvider,
            appComponent.updateEventProvider,
            appComponent.dispatcherProvider,
            appComponent.mainDispatcherProvider,
        )
        // The map has a single entry, so this factory only has a provider for HistoryViewModel.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(HistoryViewModel::class.java, viewModelProvider))
    }
}
