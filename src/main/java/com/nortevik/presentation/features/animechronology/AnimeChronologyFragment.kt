/*
 * Shows one anime's chronology as a Compose screen. injectComponent reads the anime id from the
 * navigation arguments and wires it, with a shared module and a composite use-case factory, into
 * the view model factory behind a Presenter. handleEvent turns an anime selection into an
 * analytics log and a navigation step to another destination.
 */
package com.nortevik.presentation.features.animechronology

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.AnimeChronologyViewModel
import base.AnimeChronologyViewModelFactory
import app.dispatch.BaseComposeFragment
import bindings.InstanceBinding
import chronology.AnimeChronologyArgs
import chronology.ScreenState
import com.google.android.material.shape.e_2
import com.google.common.collect.ImmutableMap
import composite.CompositeFactory
import deps.ProviderBinding
import di.AppComponent
import di.Presenter
import events.AnimeSelectedEffect
import events.AuthEffect
import factories.UseCaseFactory
import params.AnimeIdParam
import providers.SwitchingProvider
import java.util.HashMap

class AnimeChronologyFragment : BaseComposeFragment() {

    /**
     * navArgs reads the fragment arguments lazily, so missing arguments throw at first access,
     * here inside injectComponent.
     */
    private val args: AnimeChronologyArgs by navArgs()

    /**
     * Each read builds a new ScreenState(0), not a cached value.
     */
    override val screenState: ScreenState
        get() {
            return ScreenState(0)
        }


    lateinit var analyticsManager: AnalyticsTracker

    override fun injectComponent(component: AppComponent) {
        // The id comes from the navigation arguments and reaches the view model factory through
        // idBinding.
        val idParam = AnimeIdParam(args.animeId)
        // The same module instance goes to both moduleBinding and useCaseFactory.
        val module = e_2()
        val idBinding = InstanceBinding(idParam, 10)
        val moduleBinding = ProviderBinding(module, 12)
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
        val useCaseFactory = UseCaseFactory(module, compositeBinding, 0)
        val viewModelFactory = AnimeChronologyViewModelFactory(
            idBinding,
            moduleBinding,
            useCaseFactory,
            component.screenResourcesBinding,
            component.viewModelCommonsProvider,
            component.viewModelExtrasProvider,
            0
        )

        // Only AnimeChronologyViewModel can be created through this Presenter.
        this.presenter = Presenter(
            ImmutableMap.of(AnimeChronologyViewModel::class.java, viewModelFactory)
        )

        this.analyticsManager = component.analyticsTrackerProvider.get()
    }

    override val titleResId: Int
        get() = 2131951644

    override fun handleEvent(event: AuthEffect): Boolean {
        // Returns true only for AnimeSelectedEffect; every other effect yields false.
        return when (event) {
            is AnimeSelectedEffect -> {
                // The id is logged in text form together with the selected title.
                analyticsManager.logAnimeDetails(event.animeId.toString(), event.title)

                val navController = findNavController()
                // The id goes through a map and then into the Bundle as a Long. For animeId 42,
                // the bundle holds "animeId" = 42L. The key check always passes, because the key
                // was just put.
                val directionArgs = HashMap<String, Any>()
                directionArgs["animeId"] = event.animeId
                val bundle = Bundle()
                if (directionArgs.containsKey("animeId")) {
                    bundle.putLong("animeId", directionArgs["animeId"] as Long)
                }
                navController.navigate(2131296335, bundle)

                true
            }
            else -> {
                false
            }
        }
    }
}
