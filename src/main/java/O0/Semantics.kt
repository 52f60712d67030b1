package O0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

// Compose UI semantics under the names the compiled-form code uses.
typealias i = SemanticsPropertyReceiver
typealias t_2 = SemanticsPropertyKey<Any?>

fun t_2.a(receiver: SemanticsPropertyReceiver, value: Any?) = receiver.set(this, value)

object s_2 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, description: String) { receiver.contentDescription = description }
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = roles[role] }
}

@Suppress("UNCHECKED_CAST")
object q_2 {
    @JvmField val d = SemanticsProperties.PaneTitle as t_2
    @JvmField val r = SemanticsProperties.TraversalIndex as t_2
}
