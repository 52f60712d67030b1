package navigation

import android.app.Activity
import android.content.Intent
import com.nortevik.presentation.MainActivity
import kotlinx.coroutines.flow.MutableSharedFlow

/** Moves between the app's activities. */
class Navigator {
    /** After logout the main screen starts anew, every tab signed out. */
    fun logout(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    // The home tab's profile click shows the profile tab
    /** The bottom-navigation tabs asked for; the main screen shows each. */
    val tabs = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun navigate(itemId: Int) {
        tabs.tryEmit(itemId)
    }
}
