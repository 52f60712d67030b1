package c

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Sets an activity's content to a composable. */
object c_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(content = content)
}
