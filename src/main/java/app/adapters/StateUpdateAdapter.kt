/*
 * Bundles many one-argument callbacks into one class: kind picks the branch, and captured0 and
 * captured1 hold the values that branch works with, so the two fields mean different things for
 * each kind. Branches cover search text updates, launching scroll and query tasks, database
 * inserts, drawing, semantics, settings list content and state resets after a Throwable. Each
 * branch casts its argument and captured values to the types it expects, so a mismatched kind
 * throws ClassCastException. Every branch returns y6.q_2.a except kind 13, which returns the value
 * from cacheScope.a.
 */
package app.adapters

import S.O1_2
import S.V0_2
import S.V2_2
import S.W2_2
import S.p2_2
import S.q1_2
import V.R0_2
import W6.v_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import app.callbacks.FragmentCallback
import app.dao.AccountDaoImpl
import app.dao.UserRateDaoImpl
import app.details.DetailsCallbacks
import app.details.DetailsState
import app.details.DetailsViewModel
import app.events.ItemSelectedEvent
import app.grid.GridScreen
import app.grid.GridScrollTask
import app.grid.GridSection
import app.list.ListScrollTask
import app.personallist.PersonalListQueryTask
import app.personallist.PersonalListScrollTask
import app.personallist.PersonalListState
import app.personallist.PersonalListStatus
import app.personallist.PersonalListViewModel
import app.search.SearchTextState
import app.settings.SettingsComposableSingletons
import app.settings.SettingsItemContent
import app.settings.SettingsScreenCallbacks
import app.settings.SettingsState
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.data.model.db.UserRateLocal
import com.nortevik.presentation.features.personallist.PersonalListFragment
import com.nortevik.presentation.features.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import s.f0_2

class StateUpdateAdapter(
    val kind: Int,
    val captured0: Any?,
    val captured1: Any?
) : M6.c_2 {
    constructor(scope: W2_2?, animation: f0_2?, sizeState: State<Any?>?) : this(12, animation, sizeState)

    /**
     * Stores onChange as captured0 and textState as captured1, the reverse of the parameter order,
     * which matches how kind 19 casts them back.
     */
    constructor(textState: SearchTextState?, onChange: M6.c_2?) : this(19, onChange, textState)

    override fun i(p1: Any?): Any? {
        val unit = y6.q_2.a
        when (kind) {
            0 -> {
                p1 as I.b0_2
                // The I.b0_2 argument is only type-checked. The text comes from the captured
                // QueryState at call time and goes to the captured callback.
                val text = (captured1 as QueryState).text()
                (captured0 as M6.c_2).i(text)
            }
            1 -> {
                val query = p1 as String
                val viewModel = ((captured0 as FragmentCallback).captured as PersonalListFragment).getViewModel()
                // Starts the query on the fragment's view model with the typed text, then sets the
                // captured Boolean state to false.
                viewModel.launch(PersonalListQueryTask(viewModel, query, null, 1))
                (captured1 as State<Any?>).setValue(java.lang.Boolean.FALSE)
            }
            2 -> {
                val listState = p1 as LazyListState
                // Kind 21 and the default branch launch the same way: the captured scope runs a
                // scroll task built around the list or grid state passed in.
                v_2.w(
                    captured0 as CoroutineScope,
                    null,
                    PersonalListScrollTask(captured1 as FragmentCallback, listState, null),
                    3
                )
            }
            3 -> {
                val throwable = p1 as Throwable
                // Logs the failure with the captured status in the message. It then writes a copy
                // of the current state through state.k, where the status is
                // PersonalListStatus.ERROR and the other arguments are null or false.
                val message = "Error during fetch of category with status: " + (captured1 as String) + " of personal list"
                val viewModel = captured0 as PersonalListViewModel
                viewModel.logError(message, throwable)
                val state = viewModel.stateFlow
                state.k(
                    null,
                    PersonalListState.copy(
                        state.getValue() as PersonalListState,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        PersonalListStatus.ERROR,
                        127
                    )
                )
            }
            // Kinds 4 and 5 each insert one captured row through the DAO's insertAdapter on the
            // connection passed in. The result of the insert is not returned.
            4 -> (captured0 as AccountDaoImpl).insertAdapter.insert(p1 as androidx.sqlite.SQLiteConnection, captured1 as AccountLocal)
            5 -> (captured0 as UserRateDaoImpl).insertAdapter.insert(p1 as androidx.sqlite.SQLiteConnection, captured1 as UserRateLocal)
            6 -> {
                val connection = p1 as androidx.sqlite.SQLiteConnection
                val write = (captured0 as UserRateDaoImpl).insertAdapter
                // The statement is prepared once and reused for every row. reset after each step
                // clears it for the next binding, and null entries are skipped.
                val statement = connection.prepare("INSERT OR REPLACE INTO `user_rate` (`id`,`score`,`status`,`text`,`episodes`,`chapters`,`volumes`,`text_html`,`rewatches`,`created_at`,`updated_at`,`anime_id`,`name`,`russian`,`url`,`kind`,`anime_score`,`anime_status`,`anime_episodes`,`anime_episodes_aired`,`aired_on`,`released_on`,`original`,`preview`,`x96`,`x48`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")
                try {
                    for (value in captured1 as ArrayList<*>) {
                        if (value != null) {
                            write.r(statement, value)
                            statement.step()
                            statement.reset()
                        }
                    }
                } catch (throwable: Throwable) {
                    // Rethrows the original failure while the finally hands it to v5.f.q along
                    // with the statement. On success, the call after the loop passes null instead,
                    // so v5.f.q runs exactly once on either path.
                    try {
                        throw throwable
                    } finally {
                        v5.f.q(statement, throwable)
                    }
                }
                v5.f.q(statement, null as Throwable?)
            }
            7 -> {
                val position = (p1 as y2.f).a.h()
                val target = captured0 as f7.n_2
                target.a = position
                target.d()
                (captured1 as State<Any?>).setValue(E0.k_2.s)
            }
            8 -> {
                val drawScope = p1 as o0.G_2
                val rowWidth = (captured0 as p2_2).d.j.h()
                val containerWidth = n0.k_2.b(drawScope.F)
                // Skips the drawing when either width is NaN or the container width is zero,
                // because the last value divides by containerWidth. Example: rowWidth 50 and
                // containerWidth 100 give (50 + 100) / 100 = 1.5, which is passed with 0.5 to
                // o0.F_2.h.
                if (
                    !rowWidth.isNaN() &&
                    !containerWidth.isNaN() &&
                    containerWidth != 0.0f
                ) {
                    val scale = ((captured1 as s.b_2).e() as Number).toFloat()
                    drawScope.h(q1_2.d(drawScope, scale))
                    drawScope.j(q1_2.e(drawScope, scale))
                    drawScope.t(o0.F_2.h(0.5f, (rowWidth + containerWidth) / containerWidth))
                }
            }
            9 -> {
                val builder = p1 as SemanticsPropertyReceiver
                // A traversalIndex of 1 orders this node after siblings left at the default 0. The
                // captured action is wrapped in V0_2 and attached under O0.h.b.
                builder.traversalIndex = 1.0f
                builder.contentDescription = captured0 as String
                val action = V0_2(0, captured1 as M6.a_2)
                builder.e(
                    O0.h.b,
                    O0.a_2(null, action)
                )
            }
            10 -> {
                val drawScope = p1 as q0.e_2
                val strokeWidth = drawScope.z(O1_2.c)
                val colorState = captured0 as R0_2
                val color = (colorState.getValue() as o0.q_2).a
                val height = U.u_2.c
                val divisor = 2f
                // Both calls subtract half the stroke from the z position. For example, if
                // z(height / 2) is 12 and the stroke width is 2, the first call gets 11.
                val center = drawScope.z(height / divisor)
                val halfStroke = strokeWidth / divisor
                q0.e_2.q(drawScope, color, center - halfStroke, 0L, q0.i(strokeWidth, 0.0f, 0, 0, 30), 108)
                val offsetState = captured1 as R0_2
                // The second call runs only when the offset state's q compares strictly greater
                // than 0, so a zero or negative offset skips it.
                if (java.lang.Float.compare((offsetState.getValue() as d1.f).q, 0f) > 0) {
                    q0.e_2.q(
                        drawScope,
                        (colorState.getValue() as o0.q_2).a,
                        drawScope.z((offsetState.getValue() as d1.f).q) - halfStroke,
                        0L,
                        q0.h.a,
                        108
                    )
                }
            }
            11 -> (captured0 as T.D_2).a.setValue(z.y_2(captured1 as z.l0_2, p1 as z.q0_2))
            12 -> {
                val size = p1 as n0.k_2
                val intrinsicScale = (captured0 as f0_2).x.getValue() as Number
                val factor = intrinsicScale.toFloat()
                val intrinsicWidth = n0.k_2.d(size.a) * factor
                val intrinsicHeight = n0.k_2.b(size.a) * factor
                val sizeState = captured1 as State<Any?>
                // Scales the incoming size by the captured factor and writes a new size only when
                // the width or height differs from the stored one, so an unchanged result causes
                // no state write. Example: 100 by 40 with factor 0.5 gives 50 by 20.
                if (
                    n0.k_2.d((sizeState.getValue() as n0.k_2).a) != intrinsicWidth ||
                    n0.k_2.b((sizeState.getValue() as n0.k_2).a) != intrinsicHeight
                ) {
                    sizeState.setValue(n0.k_2(l7.e_2.c(intrinsicWidth, intrinsicHeight)))
                }
            }
            13 -> {
                val cacheScope = p1 as l0.c_2
                val slotSize = cacheScope.q.c()
                val layoutDirection = cacheScope.q.getLayoutDirection()
                // The outline is computed here from the scope's size and layout direction and
                // captured in a nested kind 14 adapter. That adapter draws the already built
                // outline with the color read from captured1 on each call.
                val outline = (captured0 as o0.J_2).f(slotSize, layoutDirection, cacheScope)
                val nested = StateUpdateAdapter(14, outline, captured1 as V2_2)
                return cacheScope.a(c2.b_2(nested, 5))
            }
            14 -> {
                val drawContext = p1 as q0.e_2
                val color = (captured1 as V2_2).a()
                o0.F_2.l(
                    drawContext,
                    captured0 as o0.F_2,
                    color
                )
            }
            15 -> {
                val sheet = p1 as B.i
                // Entries are added in a fixed order: top, content 0, content 1 only when
                // isSectionVisible is true, middle, content 2, lower, contents 3 and 4, footer and
                // last. Visibility is read from the state during this call, so the list reflects a
                // change only when this builder runs again.
                B.i.p(sheet, null, SettingsComposableSingletons.topItem, 3)
                val callbacks = captured0 as SettingsScreenCallbacks
                val settingsState = captured1 as State<Any?>
                val content0 = SettingsItemContent(callbacks, settingsState, 0)
                B.i.p(sheet, null, d0.d_2(749567645, content0, true), 3)
                if ((settingsState.getValue() as SettingsState).isSectionVisible) {
                    val content1 = SettingsItemContent(callbacks, settingsState, 1)
                    B.i.p(sheet, null, d0.d_2(-1046810431, content1, true), 3)
                }
                B.i.p(sheet, null, SettingsComposableSingletons.middleItem, 3)
                val content2 = SettingsItemContent(callbacks, settingsState, 2)
                B.i.p(sheet, null, d0.d_2(350061215, content2, true), 3)
                B.i.p(sheet, null, SettingsComposableSingletons.lowerItem, 3)
                val content3 = SettingsItemContent(callbacks, settingsState, 3)
                B.i.p(sheet, null, d0.d_2(-49445215, content3, true), 3)
                val content4 = SettingsItemContent(callbacks, settingsState, 4)
                B.i.p(sheet, null, d0.d_2(1898285218, content4, true), 3)
                B.i.p(sheet, null, SettingsComposableSingletons.footerItem, 3)
                B.i.p(sheet, null, SettingsComposableSingletons.lastItem, 3)
            }
            16 -> {
                p1 as Throwable
                // Nothing happens when captured0.d() is true. Otherwise the view model's state is
                // reset, and the current value is read again on each attempt, so every retry
                // copies the latest state.
                if (!(captured0 as p2_2).d()) {
                    val viewModel = SettingsFragment.getViewModel((captured1 as SettingsScreenCallbacks).fragment)
                    // retries until the state flow accepts the updated copy
                    do {
                        val stateFlow = viewModel.stateFlow
                        val value = stateFlow.getValue()
                    } while (!stateFlow.i(value, SettingsState.copy(value as SettingsState, false, null, null, false, false, false, false, false, false, null, 1015)))
                }
            }
            17 -> {
                p1 as Throwable
                (captured0 as X6.b_2).s.removeCallbacks(captured1 as U5.i)
            }
            18 -> {
                p1 as Throwable
                // Applies the same guarded, retrying reset as kind 16 to the details view model's
                // state.
                if (!(captured0 as p2_2).d()) {
                    val viewModel = (captured1 as DetailsCallbacks).screen.viewModelLazy.getValue() as DetailsViewModel
                    // retries until the state flow accepts the updated copy
                    do {
                        val stateFlow = viewModel.stateFlow
                        val value = stateFlow.getValue()
                    } while (!stateFlow.i(value, DetailsState.copy(value as DetailsState, 0L, null, null, 0L, 0L, false, false, false, null, 383)))
                }
            }
            19 -> {
                // The search state is updated before the callback is told, so a callback that
                // reads the state already sees the new text.
                val text = p1 as String
                (captured1 as SearchTextState).setText(text)
                (captured0 as M6.c_2).i(text)
            }
            20 -> {
                p1 as Throwable
                captured1 as e7.b_2
                (captured0 as e7.c_2).b(null)
            }
            21 -> {
                val gridState = p1 as C.B_2
                v_2.w(
                    captured0 as CoroutineScope,
                    null,
                    GridScrollTask(captured1 as GridScreen, gridState, null),
                    3
                )
            }
            22 -> {
                val id = p1 as Long
                // The type comes from the section captured at creation, so every id selected
                // through this callback carries that section's type.
                val event = ItemSelectedEvent(id, (captured1 as GridSection).type)
                (captured0 as M6.c_2).i(event)
            }
            else -> {
                // Kind 23 and any kind not listed above, including negative or larger values,
                // launch a ListScrollTask.
                val listState = p1 as LazyListState
                v_2.w(
                    captured0 as CoroutineScope,
                    null,
                    ListScrollTask(captured1 as q0.c_2, listState, null),
                    3
                )
            }
        }
        return unit
    }
}
