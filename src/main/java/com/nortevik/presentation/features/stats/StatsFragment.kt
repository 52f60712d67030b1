package com.nortevik.presentation.features.stats

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.notifications.BaseFragment
import app.di.AppComponent
import com.google.common.collect.ImmutableMap
import di.ViewModelFactory
import stats.StatsViewModel
import ui.theme.AppTheme

class StatsFragment : BaseFragment() {
    private val viewModel: StatsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * This must set viewModelFactory before renderContent first reads viewModel, since the
     * delegate resolves the factory lazily.
     */
    override fun injectComponent(component: AppComponent) {
        // The view model factory is wired by hand from the application component's providers;
        // SingleDependencyFactory kind 16 and FourDependencyFactory kind 2 join the compile with
        // the view models of their other kinds, so the component builds this one.
        val statsViewModelProvider = component.statsViewModelProvider
        viewModelFactory = ViewModelFactory(ImmutableMap.of(StatsViewModel::class.java, statsViewModelProvider))
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            StatsPage(viewModel = viewModel)
        }
    }
}
