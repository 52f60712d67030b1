package com.nortevik.presentation.features.unauthorized

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nortevik.presentation.features.profile.LoginPrompt

/** The sign-in prompt of the tabs that need an account: [message] and the sign-in button. */
@Composable
fun UnauthorizedPage(message: String, onSignIn: () -> Unit) = LoginPrompt(onSignIn, null, Modifier.padding(horizontal = 16.dp), message)
