package androidx.navigation

import android.content.Intent

fun NavController.h() = graph

fun NavController.k(intent: Intent?) = handleDeepLink(intent)

val NavDestination.x get() = id
