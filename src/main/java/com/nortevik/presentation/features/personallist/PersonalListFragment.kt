package com.nortevik.presentation.features.personallist

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.notifications.BaseFragment
import com.google.common.collect.ImmutableMap
import contract.ResultContract
import di.AppComponent
import di.ViewModelFactory
import factory.CompositeFactory
import filter.ListSourceFactory
import kotlinx.coroutines.launch
import navigation.Navigator
import personallist.PersonalListMapperFactory
import app.personallist.PersonalListViewModel
import personallist.PersonalListViewModelFactory
import personallist.ProviderFactory
import theme.AppTheme

class PersonalListFragment : BaseFragment() {
    lateinit var navigator: Navigator
    private val sharedComponent by lazy { (requireActivity().application as App).component }

    /**
     * This is registered in a property initializer, which runs before the fragment is created, as
     * registerForActivityResult requires. The list refreshes on every return from the launched
     * activity, whatever the result.
     */
    private val activityLauncher = registerForActivityResult(ResultContract()) {
        // By the time a result arrives, viewModel has already been created, because launches only
        // come from its own effects.
        viewModel.refresh()
    }

    private val viewModel: PersonalListViewModel by viewModels { viewModelFactory }

    @Composable
    override fun renderContent() {
        AppTheme {
            Screen(
                viewModel = viewModel,
            )
        }
    }

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is OnClickedEffect -> {
                        // it.text is the input handed to ResultContract for the launched activity.
                        activityLauncher.launch(it.text)
                    }
                }
            }
        }
    }

    // Builds the view model provider directly from the component's bindings.
    override fun injectComponent(component: AppComponent) {
        val appComponent = component.appComponent
        val listFactory = ProviderFactory(appComponent.listProvider, 14)
        val filterProvider = appComponent.filterProvider
        // filterProvider is shared by the list repository and the list source, so both see the
        // same filters.
        val listRepositoryFactory = CompositeFactory(listFactory, filterProvider, appComponent.configProvider, 2)
        val searchFactory = ProviderFactory(appComponent.searchProvider, 15)
        val listSourceFactory = ListSourceFactory(filterProvider, searchFactory, 1)
        val coreModule = appComponent.coreModule
        // The use case combines the core module with both the repository and the source factories
        // built above.
        val listUseCaseFactory = CompositeFactory(coreModule, listRepositoryFactory, listSourceFactory)
        val accountFactory = ProviderFactory(appComponent.accountProvider, 18)
        val userRatesProvider = appComponent.userRatesProvider
        val userRatesFactory = ProviderFactory(userRatesProvider, 17)
        // The same userRatesProvider is wrapped twice with different arguments, giving the mapper
        // two separate factories.
        val userRatesUpdateFactory = ProviderFactory(userRatesProvider, 0)
        // One errorProvider instance feeds both the mapper and the view model.
        val errorProvider = appComponent.errorProvider
        val mapperFactory = PersonalListMapperFactory(accountFactory, userRatesFactory, userRatesUpdateFactory, errorProvider)
        val sortFactory = ProviderFactory(appComponent.sortProvider, 5)
        val viewModelProvider = PersonalListViewModelFactory(
            listUseCaseFactory,
            mapperFactory,
            sortFactory,
            coreModule,
            appComponent.dataModule,
            appComponent.refreshEventProvider,
            appComponent.updateEventProvider,
            errorProvider,
            appComponent.dispatcherProvider,
            appComponent.mainDispatcherProvider,
        )
        viewModelFactory = ViewModelFactory(ImmutableMap.of(PersonalListViewModel::class.java, viewModelProvider))
        navigator = appComponent.navigatorProvider.get()
    }
}
