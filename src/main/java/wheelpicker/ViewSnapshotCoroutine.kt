package wheelpicker

import B.I_2
import android.view.View
import app.dispatch.DispatchArgs
import app.pager.PagerRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps adapter in a PagerRequest with 1, then dispatches it toward destination with 20.
 */
suspend fun CoroutineScope.viewSnapshotCoroutine(adapter: I_2, destination: View) {
    V.b_2.x(PagerRequest(adapter, 1)).c(DispatchArgs(destination, 20))
}
