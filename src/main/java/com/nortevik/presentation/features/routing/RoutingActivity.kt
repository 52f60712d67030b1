package com.nortevik.presentation.features.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.LanguageNoticeDestination
import app.repository.SettingsRepository
import app.routing.applyNightMode
import app.routing.repeatRoutingStateCollection
import assembly.SevenDependencyFactory
import com.google.common.collect.ImmutableMap
import com.nortevik.ShikimoriApp
import di.ViewModelFactory
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import preferences.Preferences
import routing.RoutingViewModel
import session.SessionStore
import userrate.ResultContract

class RoutingActivity : AppCompatActivity() {
    lateinit var preferences: Preferences

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var sessionStore: SessionStore

    lateinit var settingsRepository: SettingsRepository

    /**
     * Registered as a property initializer so it happens before the activity is started, as the
     * Activity Result API requires. The callback reads viewModel only when a result arrives, which
     * is after onCreate has set the factory.
     */
    val resultLauncher = registerForActivityResult(ResultContract(3)) { result ->
        viewModel.onAuthResult(result)
    }

    /**
     * The delegate reads viewModelFactory lazily on first access, so the factory must be assigned
     * in onCreate before anything touches viewModel.
     */
    internal val viewModel: RoutingViewModel by viewModels {
        viewModelFactory
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model factory is wired by hand from the application component's providers
        val appComponent = (application as ShikimoriApp).component
        val routingViewModelProvider = SevenDependencyFactory(
            appComponent.accountRepositoryProvider,
            appComponent.authRepositoryProvider,
            appComponent.tokenRepositoryProvider,
            appComponent.settingsRepositoryProvider,
            appComponent.userRepositoryProvider,
            appComponent.dispatcherProvider,
            appComponent.errorHandlerProvider,
        )
        preferences = appComponent.preferencesProvider.get()
        viewModelFactory = ViewModelFactory(ImmutableMap.of(RoutingViewModel::class.java, routingViewModelProvider))
        sessionStore = appComponent.sessionStoreProvider.get()
        settingsRepository = appComponent.settingsRepositoryProvider.get()
        // The night mode follows the dark-theme setting from the first screen on.
        lifecycleScope.launch { applyNightMode(this@RoutingActivity) }

        // Started by the sign-in prompt, the launcher runs the sign-in flow first; the token it
        // stores is the first value that runs handleAuth.
        val signIn = intent.action == ACTION_SIGN_IN
        if (signIn && savedInstanceState == null) viewModel.signIn()
        // Each value the token flow emits runs handleAuth again.
        lifecycleScope.launch {
            preferences.getTokenAsFlow().drop(if (signIn) 1 else 0)
                .collect {
                    viewModel.handleAuth()
                }
        }

        setContent {
            val state by viewModel.state.collectAsState()
            if (state.destination == LanguageNoticeDestination) LanguageNoticePage(viewModel::onLanguageNoticeClosed) else SplashPage()
        }

        // The routing state is followed while the launcher is started (ActivityFlowCollector kind 11).
        lifecycleScope.launch { repeatRoutingStateCollection(this@RoutingActivity) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val ACTION_SIGN_IN = "com.nortevik.action.SIGN_IN"

        /** What the sign-in prompts start: the launcher, in a new task, running the sign-in flow. */
        fun signInIntent(context: Context): Intent = Intent(context, RoutingActivity::class.java).setAction(ACTION_SIGN_IN)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
