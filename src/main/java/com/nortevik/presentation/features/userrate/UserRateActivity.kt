/*
 * Opens the user-rate screen: it slides in from the bottom, reads UserRateParams from the
 * launching intent and builds the view model's dependency chain by hand before composing
 * UserRatePage. Repository providers from the application component are wrapped in use-case and
 * source factories, and these feed an interactor provider. The view model provider then joins that
 * interactor with three module-backed values and the dispatcher and error handler.
 */
package com.nortevik.presentation.features.userrate

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.Window
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import binding.TwoDependencyFactory
import com.google.common.collect.ImmutableMap
import com.nortevik.ShikimoriApp
import di.ViewModelFactory
import factory.SingleDependencyFactory
import module.UserRateModule
import module.UserRateModuleFactory
import provision.ThreeDependencyFactory
import userrate.UserRateParams
import userrate.UserRateViewModel
import wiring.SixDependencyFactory

class UserRateActivity : AppCompatActivity() {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: UserRateViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.run {
            // Activity transitions must be requested before any content is set, so this block runs
            // ahead of setContent.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

            enterTransition = Slide(Gravity.BOTTOM).apply {
                // Excluding the system bar backgrounds keeps the status and navigation bars in
                // place while the content slides.
                excludeTarget(android.R.id.statusBarBackground, true)
                excludeTarget(android.R.id.navigationBarBackground, true)
            }

            exitTransition = Slide(Gravity.TOP).apply {
                excludeTarget(android.R.id.statusBarBackground, true)
                excludeTarget(android.R.id.navigationBarBackground, true)
            }
        }

        // Without the params, onCreate returns before the factory is built or any content is set.
        // Nothing may read viewModel on that path, because viewModelFactory is only assigned
        // further down.
        val params = intent.getParcelableExtra<UserRateParams>("user_rate_params")
            ?: return // Exit if params are not present

        // The view model factory is wired by hand from the application component's providers
        val appComponent = (application as ShikimoriApp).component
        // The three UserRateModuleFactory providers below all wrap this one module and differ only
        // in their trailing argument, passed in the order 1, 2, 0.
        val userRateModule = UserRateModule(params.title, params.contentId, params.rateId)
        val userRateUseCaseProvider = SingleDependencyFactory(appComponent.userRateRepositoryProvider, 14)
        val userRateSourceProvider = ThreeDependencyFactory(
            userRateUseCaseProvider,
            appComponent.mediaRepositoryProvider,
            appComponent.mediaMapperProvider,
            2,
        )
        val rateUseCaseProvider = SingleDependencyFactory(appComponent.rateRepositoryProvider, 15)
        // The media repository provider is shared: it goes into both the source provider and this
        // rate options provider.
        val rateOptionsProvider = TwoDependencyFactory(appComponent.mediaRepositoryProvider, rateUseCaseProvider, 1)
        val userRateInteractorProvider = ThreeDependencyFactory(
            appComponent.accountRepositoryProvider,
            userRateSourceProvider,
            rateOptionsProvider,
        )
        // Arguments are positional: the interactor comes first, then the three module providers,
        // then the dispatcher and the error handler. Keep this order when editing.
        val userRateViewModelProvider = SixDependencyFactory(
            userRateInteractorProvider,
            UserRateModuleFactory(userRateModule, 1),
            UserRateModuleFactory(userRateModule, 2),
            UserRateModuleFactory(userRateModule, 0),
            appComponent.dispatcherProvider,
            appComponent.errorHandlerProvider,
            2,
        )
        viewModelFactory = ViewModelFactory(ImmutableMap.of(UserRateViewModel::class.java, userRateViewModelProvider))

        setContent {
            UserRatePage(viewModel = viewModel)
        }
    }
}
