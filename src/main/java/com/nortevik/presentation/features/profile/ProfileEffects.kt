package com.nortevik.presentation.features.profile

/** What the profile's view model asks its fragment to do once. */
sealed interface ProfileEffect

class ErrorEffect(val error: String) : ProfileEffect

object LogoutEffect : ProfileEffect

/** Follows one of the profile graph's actions. */
class NavigationEffect(val actionId: Int) : ProfileEffect

/** Starts the sign-in through the launcher. */
object SignInEffect : ProfileEffect
