/*
 * Groups one-argument callbacks picked by kind. Some rebuild a small value from p1 and return it,
 * some set a role or property on a SemanticsPropertyReceiver, some run a statement on a database
 * connection, and others add placeholder items to a B.i scope. Branches that return early give
 * their own value; the rest fall through to y6.q_2.a.
 */
package app.adapters

import O0.s_2
import S.q2_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import app.loading.LoadingComposableSingletons
import app.model.EntryItem
import app.model.ListEntry
import app.network.AppLogger
import app.pager.PagerComposableSingletons
import app.search.SearchTextState

class UiEffectAdapter(val kind: Int) : M6.c_2 {

    constructor(captured: Any?, kind: Int) : this(kind)

    override fun i(p1: Any?): Any? {
        val unit = y6.q_2.a
        when (kind) {
            0 -> {
                val values = p1 as List<*>
                // Rebuilds a QueryState from a list with the text at index 0 and the active flag
                // at index 1, the same order in which ContextFoldAdapter kind 0 passes them to
                // z6.m_2.r. A shorter list throws IndexOutOfBoundsException.
                val state = QueryState()
                state.textState.setValue(values[0] as String)
                state.active = values[1] as Boolean
                return state
            }
            1 -> B.i.q(
                p1 as B.i,
                5,
                null,
                PagerComposableSingletons.placeholderItem,
                6
            )
            2 -> p1 as q0.e_2
            3 -> {
                val statement = (p1 as androidx.sqlite.SQLiteConnection).prepare("DELETE FROM 'account'")
                // With no WHERE clause, every row of the account table is deleted. The finally
                // closes the statement even when step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            4 -> (p1 as SemanticsPropertyReceiver).role = Role.Button
            5 -> (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
            6 -> s_2.f(p1 as SemanticsPropertyReceiver)
            7 -> (p1 as SemanticsPropertyReceiver).role = Role.Button
            8 -> {
                p1 as q2_2
                S.q1_2.a
                return true
            }
            9 -> s_2.f(p1 as SemanticsPropertyReceiver)
            10 -> (p1 as SemanticsPropertyReceiver).e(
                O0.q_2.v,
                unit
            )
            11 -> O0.q_2.l.a(
                p1 as SemanticsPropertyReceiver,
                java.lang.Boolean.TRUE
            )
            12 -> {
                p1 as SemanticsPropertyReceiver
                T.c_2.a
            }
            13 -> p1 as SemanticsPropertyReceiver
            14 -> {
                p1 as G0.C0_2
                throw ClassCastException()
            }
            15 -> {
                p1 as G0.C0_2
                throw ClassCastException()
            }
            // If nextInt returns 0 through 2147418111, adding 65536 gives 65536 through
            // 2147483647, which is Int.MAX_VALUE, so the sum cannot overflow.
            16 -> return P6.d_2.r.a().nextInt(2147418112) + 65536
            17 -> return p1 == null
            18 -> return (p1 as ListEntry).type
            19 -> {
                val element = p1 as C6.f
                return element as? W6.q_2
            }
            20 -> {
                val entry = SearchTextState()
                entry.setText((p1 as List<*>)[0] as String)
                return entry
            }
            21 -> AppLogger.error("ScreenshotStore", "Error has happen", p1 as Throwable)
            22 -> {
                p1 as e2.b_2
                throw y6.h()
            }
            23 -> return (p1 as androidx.sqlite.SQLiteStatement).step()
            24 -> {
                val cursor = p1 as androidx.sqlite.SQLiteStatement
                val list = A6.j_2<Any?>()
                // Reads column 0 of every row as a Long and narrows it with toInt, so values
                // outside the Int range wrap. The list is then passed to m2.a_2.e.
                while (cursor.step()) {
                    list.add(cursor.getLong(0).toInt())
                }
                return m2.a_2.e(list)
            }
            25 -> return (p1 as EntryItem).id
            26 -> p1 as E0.V_2
            27 -> return p1 as y2.g_2
            // Kind 28 and every unlisted kind use the same count of 5, in the position where
            // ListStateAdapter passes its item count; only the placeholder item differs.
            28 -> B.i.q(
                p1 as B.i,
                5,
                null,
                LoadingComposableSingletons.placeholderItem,
                6
            )
            else -> B.i.q(
                p1 as B.i,
                5,
                null,
                LoadingComposableSingletons.secondaryPlaceholderItem,
                6
            )
        }
        return unit
    }
}
