package com.nortevik.presentation.features.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import assembly.SevenDependencyFactory
import app.notifications.BaseFragment
import app.di.AppComponent
import com.google.common.collect.ImmutableMap
import di.ViewModelFactory
import factory.SingleDependencyFactory
import kotlinx.coroutines.launch
import app.settings.ModeChangeHandler
import app.settings.SettingsStateUpdater
import app.settings.SettingsViewModel
import ui.theme.AppTheme

class SettingsFragment : BaseFragment() {

    private val viewModel: SettingsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * The viewModel delegate reads viewModelFactory on first access, so it must be set here before
     * onViewCreated or renderContent read viewModel.
     */
    override fun injectComponent(component: AppComponent) {
        // The view model factory is wired by hand from the application component's providers
        // The use case provider wraps the profile repository provider and goes in as the third
        // positional dependency.
        val profileUseCaseProvider = SingleDependencyFactory(component.profileRepositoryProvider, 0)
        val settingsViewModelProvider = SevenDependencyFactory(
            component.preferencesProvider,
            component.accountRepositoryProvider,
            profileUseCaseProvider,
            component.userRepositoryProvider,
            component.settingsRepositoryProvider,
            component.dispatcherProvider,
            component.errorHandlerProvider,
        )
        viewModelFactory = ViewModelFactory(ImmutableMap.of(SettingsViewModel::class.java, settingsViewModelProvider))
        component.preferencesProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. It
        // restarts each time the view reaches RESUMED and is cancelled when it drops below.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The dark-theme switch: the night mode follows at once (mode 2 on, 1 off).
                viewModel.uiEvents.collect(ModeChangeHandler.INSTANCE)
            }
        }
    }

    @Composable
    override fun renderContent() {
        AppTheme {
            SettingsPage(viewModel = viewModel, updater = SettingsStateUpdater(this))
        }
    }

    companion object {
        /** The view model as SettingsStateUpdater and SettingsActionRunner read it. */
        @JvmStatic
        fun getViewModel(fragment: SettingsFragment) = fragment.viewModel
    }
}
