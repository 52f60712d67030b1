package userrate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.nortevik.presentation.features.authorization.AuthorizationActivity

/**
 * Activity-result contracts of the app; [kind] 3 is sign-in: the authorization activity opens the
 * authorize URL and hands back the authorization code of the redirect, or null when the flow was
 * cancelled.
 */
class ResultContract(val kind: Int) : ActivityResultContract<String, String?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, AuthorizationActivity::class.java).setData(Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.data?.getQueryParameter("code") else null
}
