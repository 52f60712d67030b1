/*
 * Provides one-argument callbacks, picked by kind, that read or write the single State they hold.
 * Kinds 0 and 2 set the state to the a() result of their argument. Kind 1 maps an index to the id
 * of that FeedState entry, and any other kind fills a B.i scope.
 */
package app.adapters

import androidx.compose.runtime.State
import app.welnodor.WelnoDorComposableSingletons
import app.welnodor.WelnoDorState
import app.components.StateItemContent
import app.feed.FeedState
import app.model.EntryState

class ListStateAdapter(val state: State<Any?>, val kind: Int) : M6.c_2 {
    override fun i(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val focusState = p1 as m0.q_2
                state.setValue(focusState.a())
                return y6.q_2.a
            }
            1 -> {
                val index = p1 as Int
                return (((state.getValue() as FeedState).entries[index] as Z6.g0_2).getValue() as EntryState).id
            }
            2 -> {
                val focusState = p1 as m0.q_2
                state.setValue(focusState.a())
                return y6.q_2.a
            }
            else -> {
                val scope = p1 as B.i
                // The item count is read from the state on each call, so the scope gets one item
                // per current entry, followed by the footer.
                val itemCount = (state.getValue() as WelnoDorState).items.size
                val itemContent = StateItemContent(state, 2)
                B.i.q(scope, itemCount, null, d0.d_2(-1011120378, itemContent, true), 6)
                B.i.p(scope, null, WelnoDorComposableSingletons.footerItem, 3)
                return y6.q_2.a
            }
        }
    }
}
