@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.text.input.ImeAction

/** ImeAction and its int value under the names the legacy text input code uses. */
typealias j_2 = ImeAction

val ImeAction.a: Int get() = value
