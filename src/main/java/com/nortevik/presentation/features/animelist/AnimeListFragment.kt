/*
 * Shows the anime list with a search filter over it. injectComponent builds one Presenter that can
 * create both AnimeListViewModel and AnimeSearchFilterViewModel, and both view models are created
 * lazily from it. renderContent draws the list and the filter in one Box, each fed by its own view
 * model's state, with one AnimeListCallback shared by both. onViewCreated starts two coroutines on
 * the view lifecycle scope. The companion object exposes the private view models to code outside
 * the class.
 */
package com.nortevik.presentation.features.animelist

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import bindings.InstanceBinding
import bindings.PairProvider
import com.google.common.collect.ImmutableMap
import combined.CombinedProvider
import composite.CompositeFactory
import app.di.AppComponent
import di.Presenter
import factories.PairFactory
import factories.UseCaseFactory
import app.welnodor.AnimeSearchFilterViewModel
import app.notifications.BaseFragment
import kotlinx.coroutines.launch
import app.animelist.ui.AnimeListActionsStartedLambda
import app.animelist.ui.AnimeListStartedLambda
import listscreen.AnimeListViewModel
import providers.FilterViewModelFactory
import providers.SwitchingProvider
import ui.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.presentation.animelist.AnimeListCallback
import app.ui.filter.SearchFilterComposables
import app.ui.lists.AnimeListComposables
import app.utils.ImageUrlMapper

class AnimeListFragment : BaseFragment() {

    /**
     * Found on first use and reused afterwards, so first use must come while the fragment sits in
     * a navigation host.
     */
    val navigator by lazy {
        findNavController()
    }

    lateinit var analyticsManager: AnalyticsTracker

    /** Turns the service's image paths into addresses under the base URL. */
    lateinit var images: ImageUrlMapper

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Coroutines on the view lifecycle scope are cancelled when the view is destroyed and
        // launched again for each new view.
        viewLifecycleOwner.lifecycleScope.launch(
            block = AnimeListStartedLambda(this)
        )

        viewLifecycleOwner.lifecycleScope.launch(
            block = AnimeListActionsStartedLambda(this)
        )
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            // ScreenContent's kind 14: the list, and the search filter drawn over it.
            Box {
                // remember keeps one callback instance across recompositions, so both composables
                // get the same object.
                val callback = remember { AnimeListCallback(this@AnimeListFragment) }
                // collectAsState subscribes to the state flow and recomposes this content on each
                // new value.
                AnimeListComposables.AnimeListContent(null, listViewModel.state.collectAsState().value, callback)
                SearchFilterComposables.SearchFilterContent(null, filterViewModel.state.collectAsState().value, callback)
            }
        }
    }

    /**
     * Must run before either view model is first read, because both resolve through
     * viewModelFactory.
     */
    override fun injectComponent(component: AppComponent) {
        val sourceProvider = SwitchingProvider(component.compositeSourceProvider, 8)
        val compositeFactory = CompositeFactory(
            sourceProvider,
            component.compositeSecondProvider,
            component.compositeThirdProvider,
            component.compositeFourthProvider,
            component.compositeFifthProvider,
            component.compositeSixthProvider,
            component.compositeSeventhProvider
        )
        val compositeBinding = InstanceBinding(compositeFactory, 0)
        val useCaseFactory = UseCaseFactory(compositeBinding)
        val filterProvider = SwitchingProvider(component.listFilterProvider, 18)
        val supportProvider = SwitchingProvider(component.listSupportProvider, 17)
        val pairFactory = PairFactory(filterProvider, supportProvider)
        // This view model factory combines the composite use case, the filter and support pair,
        // and the shared and list state.
        val listViewModelFactory = CompositeFactory(
            useCaseFactory,
            pairFactory,
            component.screenResourcesBinding,
            component.sharedStateProvider,
            component.listStateProvider,
            component.viewModelCommonsProvider,
            component.viewModelExtrasProvider,
            4
        )
        // listSupportProvider is used three times: wrapped in supportProvider above, wrapped here,
        // and passed unwrapped to CombinedProvider.
        val secondarySupportProvider = SwitchingProvider(component.listSupportProvider, 9)
        val combinedProvider = CombinedProvider(component.listSupportProvider, secondarySupportProvider, 4)
        val filterPairProvider = PairProvider(component.filterFirstProvider, component.filterSecondProvider)
        val filterViewModelFactory = FilterViewModelFactory(
            combinedProvider,
            filterPairProvider,
            component.viewModelCommonsProvider,
            component.viewModelExtrasProvider,
            1
        )

        // One Presenter holds both view model factories, keyed by view model class.
        viewModelFactory = Presenter(
            ImmutableMap.of(
                AnimeListViewModel::class.java,
                listViewModelFactory,
                AnimeSearchFilterViewModel::class.java,
                filterViewModelFactory
            )
        )

        analyticsManager = component.analyticsTrackerProvider.get()
        // The mapper gets the config manager at injection time.
        images = ImageUrlMapper(component.configManagerProvider.get())
    }

    /**
     * Both view models use the same Presenter and are created on first access, scoped to this
     * fragment.
     */
    private val listViewModel: AnimeListViewModel by viewModels { viewModelFactory }

    private val filterViewModel: AnimeSearchFilterViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * Gives code outside the class access to the private list view model, which has the same
         * lazy creation rules.
         */
        fun getViewModel(fragment: AnimeListFragment) = fragment.listViewModel

        fun getFilterViewModel(fragment: AnimeListFragment) = fragment.filterViewModel
    }
}
