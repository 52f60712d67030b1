package com.nortevik.presentation.features.unauthorized

import analytics.Tracker
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import args.UnauthorizedFragmentArgs
import app.notifications.BaseFragment
import di.AppComponentImpl
import session.SessionStore
import theme.AppTheme

class UnauthorizedFragment : BaseFragment() {

    lateinit var tracker: Tracker

    lateinit var sessionStore: SessionStore

    private val viewModel: UnauthorizedFragmentArgs by navArgs()

    @Composable
    override fun renderContent() {
        AppTheme {
            UnauthorizedPage()
        }
    }

    /**
     * Both lateinit fields are set only here. Reading either before injectComponent runs throws
     * UninitializedPropertyAccessException.
     */
    override fun injectComponent(component: AppComponentImpl) {
        sessionStore = component.sessionStoreProvider.get()
        tracker = component.trackerProvider.get()
    }
}
