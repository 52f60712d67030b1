package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.nortevik.presentation.features.userrate.UserRateActivity
import userrate.UserRateParams

/** Opens the rate editor for an anime; the result is true when the rate was saved or removed. */
class ResultContract : ActivityResultContract<UserRateParams, Boolean>() {
    override fun createIntent(context: Context, input: UserRateParams): Intent =
        Intent(context, UserRateActivity::class.java).putExtra("user_rate_params", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
