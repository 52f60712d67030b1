package com.nortevik.presentation.features.stats

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.notifications.BaseFragment
import com.google.common.collect.j_2
import di.AppComponentImpl
import di.ViewModelFactory
import factory.FourDependencyFactory
import factory.SingleDependencyFactory
import stats.StatsViewModel
import theme.AppTheme

class StatsFragment : BaseFragment() {
    private val viewModel: StatsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * This must set viewModelFactory before renderContent first reads viewModel, since the
     * delegate resolves the factory lazily.
     */
    override fun injectComponent(component: AppComponentImpl) {
        // The view model factory is wired by hand from the application component's providers
        val appComponent = component.appComponentImpl
        val statsUseCaseProvider = SingleDependencyFactory(appComponent.profileRepositoryProvider, 16)
        // Dependencies are passed by position, so swapping the account and stats providers would
        // change which slot each one fills.
        val statsViewModelProvider = FourDependencyFactory(
            appComponent.accountRepositoryProvider,
            statsUseCaseProvider,
            appComponent.dispatcherProvider,
            appComponent.errorHandlerProvider,
            2,
        )
        viewModelFactory = ViewModelFactory(j_2.f(StatsViewModel::class.java, statsViewModelProvider))
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            StatsPage(viewModel = viewModel)
        }
    }
}
