/*
 * Shows the profile in Compose and records a visit each time the view is created. It also carries
 * out the view model's effects: error snackbars, logout, navigation by action id and sign-in. The
 * effect collector runs in the view's lifecycle scope and only while the fragment is STARTED.
 * preferences and navigator are lateinit, and the viewModels delegate reads viewModelFactory, so
 * injectComponent must run before the view is created or any effect is handled.
 */
package com.nortevik.presentation.features.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.notifications.BaseFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableMap
import app.di.AppComponent
import com.nortevik.presentation.features.routing.RoutingActivity
import di.ViewModelFactory
import kotlinx.coroutines.launch
import navigation.Navigator
import profile.ProfileViewModel
import preferences.Preferences
import ui.theme.AppTheme

class ProfileFragment : BaseFragment() {
    lateinit var preferences: Preferences
    lateinit var navigator: Navigator
    private val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return from the back stack, and it runs before
        // the effect collector is launched.
        viewModel.onVisit()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { effect ->
                when (effect) {
                    is ErrorEffect -> {
                        Snackbar.make(
                            requireView(),
                            effect.error,
                            Snackbar.LENGTH_LONG,
                        ).show()
                    }
                    // Preferences are cleared first, so the stored data is gone before the
                    // navigator is handed the activity to log out.
                    LogoutEffect -> {
                        preferences.clear()

                        navigator.logout(requireActivity())
                    }
                    is NavigationEffect -> findNavController().navigate(effect.actionId)
                    // Sign-in starts a separate activity from RoutingActivity's intent, and this
                    // fragment stays where it is underneath.
                    SignInEffect -> startActivity(RoutingActivity.signInIntent(requireContext()))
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
        // DependencyProvider kind 0 is the view model's factory; it joins the compile with the view
        // models of its other kinds, so the component builds this one.
        val viewModelProvider = component.profileViewModelProvider
        viewModelFactory = ViewModelFactory(ImmutableMap.of(ProfileViewModel::class.java, viewModelProvider))
        // preferences and navigator are each taken once from their providers here, and the
        // LogoutEffect branch uses both.
        preferences = component.preferencesProvider.get()
        navigator = component.navigatorProvider.get()
    }
}
