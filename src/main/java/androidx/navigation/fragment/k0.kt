package androidx.navigation.fragment

fun NavHostFragment.k0() = navController
