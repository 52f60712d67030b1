package com.nortevik.presentation.features.home

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.notifications.BaseFragment
import com.google.common.collect.ImmutableMap
import di.AppComponent
import di.ViewModelFactory
import factory.HomeRepositoryFactory
import app.home.HomeViewModel
import home.HomeViewModelFactory
import kotlinx.coroutines.launch
import module.CombinedFactory
import navigation.Navigator
import personallist.ProviderFactory
import theme.AppTheme
import usecase.WrappingFactory

class HomeFragment : BaseFragment() {
    /**
     * The lambda runs only on first access of viewModel, so viewModelFactory must be assigned in
     * injectComponent before viewModel is read here or in renderContent.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the lifecycle is at least STARTED. Collection stops
            // below that state and restarts on return. The coroutine ends with the view lifecycle
            // scope.
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is HomeEffect.OnProfileClick -> {
                        // navigator is lateinit. It must be set in injectComponent before the
                        // first OnProfileClick arrives, or this access throws.
                        navigator.navigate(itemId = it.id)
                    }
                }
            }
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

    // Builds the view model provider directly from the component's bindings.
    override fun injectComponent(component: AppComponent) {
        val appComponent = component.appComponent
        val homeRepositoryFactory = HomeRepositoryFactory(
            appComponent.scheduleProvider,
            appComponent.recommendationProvider,
            appComponent.configProvider,
        )
        val homeUseCaseFactory = WrappingFactory(homeRepositoryFactory, 3)
        val accountFactory = ProviderFactory(appComponent.accountProvider, 18)
        val userRatesFactory = ProviderFactory(appComponent.userRatesProvider, 17)
        // Account and user-rate providers are merged into one factory argument for the view model.
        val combinedFactory = CombinedFactory(accountFactory, userRatesFactory)
        val sectionsFactory = ProviderFactory(appComponent.sectionsProvider, 13)
        val sectionsUseCaseFactory = WrappingFactory(sectionsFactory, 5)
        val viewModelProvider = HomeViewModelFactory(
            homeUseCaseFactory,
            appComponent.dataModule,
            combinedFactory,
            sectionsFactory,
            appComponent.coreModule,
            sectionsUseCaseFactory,
            appComponent.dispatcherProvider,
            appComponent.mainDispatcherProvider,
        )
        viewModelFactory = ViewModelFactory(ImmutableMap.of(HomeViewModel::class.java, viewModelProvider))
        navigator = appComponent.navigatorProvider.get()
    }
}
