/*
 * Shows a message page for signed-out users, with its text taken from a string resource id in the
 * navigation arguments. The sign-in action starts RoutingActivity through its sign-in intent.
 * injectComponent fills the session store and the analytics tracker from the component's
 * providers.
 */
package com.nortevik.presentation.features.unauthorized

import app.analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import args.UnauthorizedFragmentArgs
import app.notifications.BaseFragment
import app.di.AppComponent
import com.nortevik.presentation.features.routing.RoutingActivity
import session.SessionStore
import ui.theme.AppTheme

class UnauthorizedFragment : BaseFragment() {

    lateinit var tracker: AnalyticsTracker

    lateinit var sessionStore: SessionStore

    private val args: UnauthorizedFragmentArgs by navArgs()

    @Composable
    override fun renderContent() {
        AppTheme {
            // ScreenContent kind 11: the message and the sign-in, which runs through the launcher.
            UnauthorizedPage(stringResource(args.messageResId)) { startActivity(RoutingActivity.signInIntent(requireContext())) }
        }
    }

    override fun injectComponent(component: AppComponent) {
        sessionStore = component.sessionStoreProvider.get()
        tracker = component.analyticsTrackerProvider.get()
    }
}
