package collectors

import android.app.Activity
import android.content.Intent
import app.navigation.MainDestination
import com.nortevik.presentation.MainActivity
import com.nortevik.presentation.features.routing.RoutingActivity
import kotlinx.coroutines.flow.FlowCollector
import routing.RoutingState

/** The activities' flow collectors, by [kind]; kind 11 follows the launcher's routing state. */
class ActivityFlowCollector(val activity: Activity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 11) return
        val launcher = activity as RoutingActivity
        val state = value as RoutingState
        // The auth flow is launched only for states whose authUrl is non-null, and once: the
        // collection starts again each time the launcher is started.
        state.authUrl?.let {
            launcher.resultLauncher.launch(it)
            launcher.viewModel.onAuthLaunched()
        }
        // The end of start-up: the main screen takes over.
        if (state.destination == MainDestination) {
            launcher.startActivity(Intent(launcher, MainActivity::class.java))
            launcher.finish()
        }
    }
}
