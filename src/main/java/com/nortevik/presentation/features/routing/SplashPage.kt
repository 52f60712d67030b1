package com.nortevik.presentation.features.routing

import androidx.compose.runtime.Composable
import app.routing.RoutingScreenContent

/** The launcher's splash: the app title and the loading animation, in the app's theme. */
@Composable
fun SplashPage() {
    RoutingScreenContent.preview()
}
