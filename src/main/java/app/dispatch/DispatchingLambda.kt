/*
 * Runs one of several bodies chosen by index against source, casting source to the type that body
 * needs, so a source of the wrong type throws ClassCastException. Indices 0, 3, 11, 21 and 27
 * return source as a fragment. Indices 1, 4, 12, 22 and 28 invoke a nested DispatchingLambda and
 * cast its result to ViewModelStoreOwner, so two chained instances yield an owner. The other
 * bodies build a value or update fields on source and return Unit or true.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModelStoreOwner
import com.nortevik.presentation.features.history.HistoryFragment
import com.nortevik.presentation.features.home.HomeFragment
import com.nortevik.presentation.features.personallist.PersonalListFragment
import com.nortevik.presentation.features.personallist.host.PersonalHostFragment
import java.util.HashSet

// Several lambdas merged into one class; [index] selects which body runs.
class DispatchingLambda(val source: Any?, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> source as BaseComposeFragment
        // Example: DispatchingLambda(DispatchingLambda(fragment, 0), 1).invoke() runs the inner
        // index-0 body, gets the BaseComposeFragment back and returns it as a ViewModelStoreOwner.
        1 -> (source as DispatchingLambda).invoke() as ViewModelStoreOwner
        2 -> {
            val state = source as androidx.compose.foundation.lazy.layout.b_2
            val onSelectedChanged = state.j
            if (onSelectedChanged != null) {
                G0.f.m(onSelectedChanged)
            }
            Unit
        }
        3 -> source as HistoryFragment
        4 -> (source as DispatchingLambda).invoke() as ViewModelStoreOwner
        // The pager starts on page 0 with offset fraction 0f; source is passed as the page-count
        // lambda, so it must be a Function0.
        5 -> PagerState(0, 0f, source as Function0<*>)
        6 -> {
            val info = source as E0.f0_2
            val state = info.a()
            val layoutNode = state.q
            val layoutDirection = (layoutNode.p() as X.b_2).q.s
            // Map slots are flagged only when the state's D differs from the node's current
            // direction.
            if (state.D != layoutDirection) {
                val map = state.v
                val values = map.c
                val metadata = map.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    // Flag every occupied slot of the map, one metadata word (8 slots) at a time
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lastGroup and 7 at lastGroup: when
                            // group equals lastGroup, 0.inv() is -1, ushr 31 gives 1, so 8 - 1 =
                            // 7.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A slot counts when its low byte is below 128 and maps to
                                // values[group*8 + slot]; for example, group 2, slot 3 reads index
                                // 19.
                                if ((word and 0xffL) < 128L) {
                                    (values[(group shl 3) + slot] as E0.A_2).d = true
                                }
                                word = word shr 8
                            }
                            // Only lastGroup has count 7, so this ends the walk there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                if (!layoutNode.r()) {
                    G0.G_2.W(layoutNode, false, 7)
                }
            }
            Unit
        }
        7 -> source as n0.g_2
        8 -> {
            val holder = source as F0.d_2
            holder.f_2 = false

            // Whatever F0.d_2.b adds to seen in either pass gets J0 once afterwards, since the
            // HashSet drops duplicates.
            val seen = HashSet<G0.c_2>()
            val oldSemanticsNodes = holder.d
            val newSemanticsNodes = holder.e
            // Both lists are read at index i up to the old list's s, so the new list needs at
            // least that many entries.
            for (i in 0 until oldSemanticsNodes.s) {
                val oldNode = oldSemanticsNodes.q[i] as G0.G_2
                val newNode = newSemanticsNodes.q[i] as F0.h
                val sentEvent = oldNode.T.e
                if (sentEvent.D_3) {
                    F0.d_2.b(sentEvent, newNode, seen)
                }
            }

            oldSemanticsNodes.h()
            newSemanticsNodes.h()

            val oldSemanticsNodes1 = holder.b
            val newSemanticsNodes1 = holder.c
            for (i in 0 until oldSemanticsNodes1.s) {
                val node = oldSemanticsNodes1.q[i] as G0.c_2
                val newNode = newSemanticsNodes1.q[i] as F0.h
                if (node.D_3) {
                    F0.d_2.b(node, newNode, seen)
                }
            }

            oldSemanticsNodes1.h()
            newSemanticsNodes1.h()

            for (node in seen) {
                node.J0()
            }

            Unit
        }
        9 -> {
            val delegate = (source as G0.G_2).U
            delegate.p.Q = true
            val nested = delegate.q
            if (nested != null) {
                nested.K = true
            }
            Unit
        }
        10 -> {
            val props = G0.j0_2.X
            (source as M6.c_2).i(props)
            props.I = props.D.f(props.F, props.H, props.G)
            Unit
        }
        11 -> source as HomeFragment
        12 -> (source as DispatchingLambda).invoke() as ViewModelStoreOwner
        13 -> {
            val node = source as H0.Z_2
            W6.v_2.g(node.s, null)
            Unit
        }
        14 -> {
            val node = source as H0.a0_2
            node.b = null
            Unit
        }
        15 -> {
            ((source as kotlin.jvm.internal.x_2).q as Function0<*>).invoke()
            Unit
        }
        16 -> source as R0.g_2
        17 -> {
            n0.h.j(source as u.k_2)
            Unit
        }
        18 -> (source as I.e0_2).d()
        19 -> I.H0_2(source as v.l0_2, 0f)
        20 -> {
            val size = (source as d1.k_2).a()
            d1.j_2(size)
        }
        21 -> source as PersonalListFragment
        22 -> (source as DispatchingLambda).invoke() as ViewModelStoreOwner
        23 -> {
            val view = (source as K.r_2).r as View
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE; a null service makes
            // the cast below throw.
            val inputMethodManager = view.context.getSystemService("input_method")
            inputMethodManager as InputMethodManager
        }
        24 -> BaseInputConnection((source as K.x_2).a, false)
        25 -> {
            val h = source as L.h
            // Indices 25 and 26 do the same work on different node types: clear one field, call o,
            // n, then m on the node, and return true.
            h.T = null
            G0.f.o(h)
            G0.f.n(h)
            G0.f.m(h)
            true
        }
        26 -> {
            val node = source as L.k_2
            node.P = null
            G0.f.o(node)
            G0.f.n(node)
            G0.f.m(node)
            true
        }
        27 -> source as PersonalHostFragment
        28 -> (source as DispatchingLambda).invoke() as ViewModelStoreOwner
        else -> {
            val spec = M.F_2.a
            // Index 29 and every index outside 0..28, negatives included, land here; the result is
            // a new n0.e_2 built from value.a.
            val value = (source as V.R0_2).value as n0.e_2
            n0.e_2(value.a)
        }
    }
}
