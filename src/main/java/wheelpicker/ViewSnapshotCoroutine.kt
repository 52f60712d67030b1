/*
 * Builds a snapshotFlow whose producer is a PagerRequest over the list state with 1, then calls c
 * on that flow with DispatchArgs for the view and 20.
 */
package wheelpicker

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.dispatch.DispatchArgs
import app.pager.PagerRequest
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.viewSnapshotCoroutine(adapter: LazyListState, destination: View) {
    snapshotFlow(PagerRequest(adapter, 1)).c(DispatchArgs(destination, 20))
}
