package navigation

import android.app.Activity
import android.content.Intent
import com.nortevik.presentation.MainActivity

/** Moves between the app's activities. */
class Navigator {
    /** After logout the main screen starts anew, every tab signed out. */
    fun logout(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
