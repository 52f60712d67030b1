package com.nortevik.presentation.features.personallist

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.notifications.BaseFragment
import com.google.common.collect.ImmutableMap
import contract.ResultContract
import app.di.AppComponent
import com.nortevik.ShikimoriApp
import di.ViewModelFactory
import kotlinx.coroutines.launch
import navigation.Navigator
import app.personallist.PersonalListViewModel
import ui.theme.AppTheme

class PersonalListFragment : BaseFragment() {
    lateinit var navigator: Navigator
    private val sharedComponent by lazy { (requireActivity().application as ShikimoriApp).component }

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is OnClickedEffect -> {
                        // it.params is the input handed to ResultContract for the launched activity.
                        activityLauncher.launch(it.params)
                    }
                }
            }
        }
    }

    // Builds the view model provider directly from the component's bindings.
    override fun injectComponent(component: AppComponent) {
        // The view model's factories (PersonalListViewModelFactory and the ones it takes) join the
        // compile with their other kinds, so the component builds this one.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(PersonalListViewModel::class.java, component.personalListViewModelProvider))
        navigator = component.navigatorProvider.get()
    }
}
