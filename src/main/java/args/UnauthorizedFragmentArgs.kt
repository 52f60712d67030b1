/*
 * Carries the sign-in prompt's message resource id, read from a navigation Bundle.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.nortevik.R

/** The sign-in prompt's argument: the message it shows. */
data class UnauthorizedFragmentArgs(val messageResId: Int = R.string.unauthorized_title_personal_list) : NavArgs {
    companion object {
        /**
         * A bundle without messageResId falls back to the same personal-list title as the
         * constructor default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = UnauthorizedFragmentArgs(bundle.getInt("messageResId", R.string.unauthorized_title_personal_list))
    }
}
