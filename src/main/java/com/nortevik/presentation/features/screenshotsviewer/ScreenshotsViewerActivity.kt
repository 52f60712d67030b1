/*
 * Shows a screenshot viewer. A starting index and a list of strings are read from the launching
 * intent and wrapped in one ScreenshotsModule. The view model's provider chain is then built by
 * hand from that module and from the application component's dispatcher and error handler
 * providers. The page is given the Lazy itself, so the view model is only resolved once the page
 * reads it, after the factory is set.
 */
package com.nortevik.presentation.features.screenshotsviewer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.common.collect.ImmutableMap
import com.nortevik.ShikimoriApp
import di.ViewModelFactory
import factory.FourDependencyFactory
import module.ScreenshotsModuleFactory
import provision.ThreeDependencyFactory
import screenshots.ScreenshotsModule
import app.screenshots.ScreenshotsViewModel

class ScreenshotsViewerActivity : AppCompatActivity() {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Kept as a Lazy, not a delegate, so ScreenshotsResultsPage gets the Lazy itself. Reading its
     * value before onCreate assigns viewModelFactory would hit the uninitialised lateinit.
     */
    val viewModel: Lazy<ScreenshotsViewModel> = viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model factory is wired by hand from the application component's providers
        val appComponent = (application as ShikimoriApp).component
        // A missing "current_index" extra falls back to DEFAULT_INDEX (0), and a missing
        // "screenshots" list becomes empty, so the module is always built.
        val screenshotsModule = ScreenshotsModule(
            intent.getIntExtra("current_index", DEFAULT_INDEX),
            intent.getStringArrayListExtra("screenshots").orEmpty()
        )
        // Both providers wrap the same module and differ only in their trailing argument.
        val currentIndexProvider = ScreenshotsModuleFactory(screenshotsModule, 0)
        val screenshotsProvider = ScreenshotsModuleFactory(screenshotsModule, 1)
        val screenshotsDataProvider = FourDependencyFactory(
            currentIndexProvider,
            screenshotsProvider,
            appComponent.dispatcherProvider,
            appComponent.errorHandlerProvider,
            4,
        )
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(
                ScreenshotsViewModel::class.java,
                ThreeDependencyFactory(
                    screenshotsDataProvider,
                    appComponent.dispatcherProvider,
                    appComponent.errorHandlerProvider,
                    3,
                )
            )
        )

        setContent {
            ScreenshotsResultsPage(viewModel = viewModel)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
