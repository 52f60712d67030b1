@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.text.input.ImeAction

/** The int value of an ImeAction (a private field) under the name the legacy text input code uses. */
val ImeAction.a: Int get() = value
