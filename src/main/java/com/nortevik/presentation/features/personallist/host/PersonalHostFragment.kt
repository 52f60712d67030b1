/*
 * Hosts a nested navigation graph for the personal list. It sends signed-out users to the sign-in
 * prompt and shows view model errors as snackbars. The root view is itself a
 * FragmentContainerView, so onViewCreated casts it and reaches the controller of its
 * NavHostFragment. The redirect check runs on each view creation but acts only while the graph
 * sits on personalList, so a back stack already on another screen is left alone. injectComponent
 * sets viewModelFactory, which the viewModels delegate reads when the view model is first used.
 */
package com.nortevik.presentation.features.personallist.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.nortevik.R
import app.notifications.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableMap
import databinding.FragmentPersonalHostBinding
import app.di.AppComponent
import di.ViewModelFactory
import kotlinx.coroutines.launch
import personalhost.PersonalHostViewModel

class PersonalHostFragment : ViewBindingFragment<FragmentPersonalHostBinding>() {
    private val viewModel: PersonalHostViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Signed out, the nested graph shows the sign-in prompt in place of the list.
        val navController = (view as FragmentContainerView).getFragment<NavHostFragment>().navController
        // currentDestination is null before the graph has a destination, and then the comparison
        // is false and nothing happens. Popping up to personalList inclusively drops the list from
        // the back stack, so going back from the prompt does not land on it.
        if (!viewModel.isAuthorized && navController.currentDestination?.id == R.id.personalList) {
            navController.navigate(R.id.personalUnauthorized, null, NavOptions.Builder().setPopUpTo(R.id.personalList, true).build())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Errors are shown only while the fragment is at least STARTED. Each error becomes its
            // own long snackbar on the root view.
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is PersonalHostEffect.Error -> {
                        Snackbar.make(
                            requireView(),
                            it.error,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPersonalHostBinding {
        // Inflated with no parent and not attached. A null result is turned into a
        // NullPointerException naming rootView.
        val view = inflater.inflate(2131492912, null, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the inflated root is not a FragmentContainerView,
        // which onViewCreated also relies on.
        val containerView = view as FragmentContainerView
        return FragmentPersonalHostBinding(containerView, 1)
    }

    // Builds the view model provider directly from the component's bindings.
    override fun injectComponent(component: AppComponent) {
        // CompositeFactory kind 5 joins the compile with its other kinds, so the component builds
        // the view model.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(PersonalHostViewModel::class.java, component.personalHostViewModelProvider))
    }
}
