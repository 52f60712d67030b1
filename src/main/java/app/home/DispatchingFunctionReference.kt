/*
 * Routes one-argument calls to fixed handlers chosen by the selector passed at construction.
 * invoke casts the argument and the bound receiver inherited from the superclass to the types its
 * branch expects, so a reference built with the wrong receiver or argument fails with a
 * ClassCastException. Branches return Unit, a Boolean for the focus and key branches, or a Float
 * for the drag branch. Any selector above 9, or a negative one, falls to the last branch.
 */
package app.home

import android.graphics.Rect
import android.os.RemoteException
import android.util.Log
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import app.dispatch.DispatchAction
import app.model.HomeItem
import app.settings.SettingsViewModel

/**
 * The first six constructor arguments go straight to the superclass in a different order, and only
 * selector is kept here.
 */
class DispatchingFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val selector: Int
) : kotlin.jvm.internal.j_2(
    arity, flags, owner, boundReceiver, name, signature
), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (selector) {
            // Selectors 0 and 1 take the same path: the item is dispatched to the fragment's view
            // model inside a DispatchAction that carries the view model itself, a null third
            // argument and 1.
            0 -> {
                val item = argument as HomeItem
                val viewModel = (receiver as HomeCallbacks).fragment.viewModel
                viewModel.dispatch(DispatchAction(viewModel, item, null, 1))
                Unit
            }

            1 -> {
                val item = argument as HomeItem
                val viewModel = (receiver as HomeCallbacks).fragment.viewModel
                viewModel.dispatch(DispatchAction(viewModel, item, null, 1))
                Unit
            }

            2 -> {
                val listener = argument as () -> Unit
                val listeners = (receiver as H0.z_2).H0_3
                // Adds the listener through a only when f returns a negative value for it.
                if (listeners.f(listener) < 0) {
                    listeners.a(listener)
                }
                Unit
            }

            3 -> {
                val direction = (argument as m0.c_2).a
                val view = receiver as H0.z_2
                val handled: Boolean
                // Directions 7 and 8 are not moved by the Android focus finder
                if (direction != 7 && direction != 8) {
                    // If D yields null for the direction, the call throws rather than returning
                    // false.
                    val androidDirection = m0.f.D(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val intValue = androidDirection.toInt()
                    val focusRect = view.B()
                    val rect: Rect? = if (focusRect != null) o0.F_2.v(focusRect) else null
                    val finder = FocusFinder.getInstance()
                    // Without a focus rect the search starts from the view's currently focused
                    // descendant, and with one it starts from that rect.
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), intValue)
                    } else {
                        finder.findNextFocusFromRect(view, rect, intValue)
                    }
                    // True only when a next view was found and z returns true for it with the same
                    // direction and rect.
                    handled = if (next != null) m0.f.z(next, intValue, rect) else false
                } else {
                    handled = false
                }
                handled
            }

            4 -> {
                val event = (argument as y0.b_2).a
                val handler = receiver as I.x0_2
                val action = event.action
                var handled = true
                // Stays null unless the action is 0 and the character is not an ISO control
                // character.
                val commit: W0.a_2?
                if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val deadKey = handler.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    // The high bit marks a dead key that combines with the next character
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        deadKey.a = unicodeChar and Int.MAX_VALUE
                        codePoint = null
                    } else {
                        // A stored dead key is cleared by the next key either way; if getDeadChar
                        // finds no combination it returns 0 and the plain character is committed
                        // alone.
                        val pending = deadKey.a
                        if (pending != null) {
                            deadKey.a = null
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (deadChar != 0) deadChar else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        W0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                val state = handler.f
                val shouldReceiveImeEvents = handler.d
                // Committed text is delivered only when shouldReceiveImeEvents is true; otherwise
                // the event is reported unhandled and the command path is not tried.
                if (commit != null) {
                    if (shouldReceiveImeEvents) {
                        handler.a(listOf(commit))
                        state.a = null
                    } else {
                        handled = false
                    }
                } else if (y0.c_2.Q(event) == 2) {
                    val command = handler.j.a(event)
                    // A command with q set is applied only while shouldReceiveImeEvents holds, and
                    // a missing or refused command leaves the event unhandled.
                    if (command != null && (!command.q || shouldReceiveImeEvents)) {
                        // consumed starts true and is handed to the edit, which can change it; its
                        // final q becomes the result.
                        val consumed = kotlin.jvm.internal.t_2()
                        consumed.q = true
                        val edit = B7.x_2(command, handler, consumed, 5)
                        val layout = handler.a.d()
                        val value = handler.c
                        val offsetMapping = handler.g
                        val processor = M.K_2(value, offsetMapping, layout, state)
                        edit.i(processor)
                        // The new value is pushed to k only when the selection or g differs from
                        // the current value, so an edit that changes neither sends no update.
                        if (!R0.K_2.a(processor.f_2, value.b) || processor.g != value.a) {
                            val selection = processor.f_2
                            val updated = W0.x_2.a(value, processor.g, selection, 4)
                            handler.k.i(updated)
                        }
                        val inputCommandProcessor = handler.h
                        if (inputCommandProcessor != null) {
                            inputCommandProcessor.e = true
                        }
                        handled = consumed.q
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            5 -> {
                val floatValue = (argument as Number).toFloat()
                val refreshState = receiver as Q.n_2
                var consumed = 0.0f
                // When b() returns true nothing moves and 0 is returned as the consumed amount.
                if (!refreshState.b()) {
                    val distance = refreshState.f
                    var newDistance = distance.h() + floatValue
                    // The distance never drops below 0; at 10 with a delta of -15 it becomes 0,
                    // and the consumed amount is -10, not -15.
                    if (newDistance < 0.0f) {
                        newDistance = 0.0f
                    }
                    val dragConsumed = newDistance - distance.h()
                    distance.i(newDistance)
                    val current = refreshState.a()
                    val threshold = refreshState.g
                    val position: Float
                    if (current <= threshold.h()) {
                        position = refreshState.a()
                    } else {
                        // Past the threshold the movement is damped
                        var overshoot = 0.0f
                        // The excess ratio is clamped to 0..2 and shaped as x - x²/4, so the
                        // position can reach at most twice the threshold; threshold 100 and a() of
                        // 200 give x = 1, then 0.75, then position 175.
                        val excess = Math.abs(refreshState.a() / threshold.h()) - 1.0f
                        if (!(excess < 0.0f)) {
                            overshoot = excess
                        }
                        if (overshoot > 2.0f) {
                            overshoot = 2.0f
                        }
                        val adjusted = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                        position = threshold.h() * adjusted + threshold.h()
                    }
                    refreshState.e.i(position)
                    consumed = dragConsumed
                }
                consumed
            }

            6 -> {
                (receiver as W6.a0_2).l(argument as Throwable)
                Unit
            }

            7 -> {
                val longValue = (argument as Number).toLong()
                val store = (receiver as SettingsViewModel).fragment.viewModel
                val uiState = store.uiState
                // The new value is stored into uiState before applyChanges runs, and selector 8
                // does the same with id.
                uiState.k(null, uiState.value.copy(lastUpdated = longValue))
                store.applyChanges()
                Unit
            }

            8 -> {
                val str = argument as String
                val store = (receiver as SettingsViewModel).fragment.viewModel
                val uiState = store.uiState
                uiState.k(null, uiState.value.copy(id = str))
                store.applyChanges()
                Unit
            }

            9 -> {
                val tableIds = argument as Set<Int>
                val tracker = receiver as e2.j_2
                // The observer list is copied under the lock, so the loop and the remote calls
                // below run without holding it.
                val lock = tracker.e
                lock.lock()
                val observers: List<*>
                try {
                    observers = tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in observers as List<e2.q_2>) {
                    val ids = wrapper.b
                    val size = ids.size
                    var tables: Set<String> = emptySet()
                    // An observer with no ids never matches. With one id it takes its whole set d,
                    // and with more it collects the c entry at each matching id's position: ids
                    // [4, 7] with names [a, b] and changed {7} give {b}.
                    if (size != 0) {
                        if (size != 1) {
                            tables = buildSet {
                                var index = 0
                                for (id in ids) {
                                    if (tableIds.contains(id)) {
                                        add(wrapper.c[index])
                                    }
                                    index++
                                }
                            }
                        } else if (tableIds.contains(ids[0])) {
                            tables = wrapper.d
                        }
                    }
                    if (!tables.isEmpty()) {
                        val client = wrapper.a.s as e2.m_2
                        // A client whose e flag is set is skipped without a call.
                        if (client.e.get()) {
                            continue
                        }
                        // A RemoteException from one client is logged, and the loop goes on to the
                        // rest.
                        try {
                            val service = client.g
                            if (service != null) {
                                service.h(client.f, tables.toTypedArray())
                            }
                        } catch (e: RemoteException) {
                            Log.w("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
                Unit
            }

            else -> {
                // true calls N0 alone. false first handles each interaction stored in R, but only
                // while G is non-null, and then always calls a() on R and O0.
                val booleanValue = argument as Boolean
                val node = receiver as t.j_2
                if (booleanValue) {
                    node.N0()
                } else {
                    val interactionSource = node.G
                    val interactions = node.R
                    if (interactionSource != null) {
                        val values = interactions.c
                        val metadata = interactions.a
                        // With lastIndex = size - 2, each word yields 8 slots except the one at
                        // lastIndex, which yields 7: there index - lastIndex is 0, its inv is -1,
                        // and ushr 31 gives 1.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            // Walks every occupied slot of the map, eight slots per metadata word
                            while (true) {
                                var word = metadata[index]
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    val slots = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slots) {
                                        // A slot whose low byte is below 128 holds an entry, so
                                        // its value goes to w; the word is then shifted to the
                                        // next slot's byte.
                                        if ((word and 0xffL) < 128L) {
                                            val interaction = values[(index shl 3) + slot] as x.l_2
                                            W6.v_2.w(node.v0(), null, t.e_2(node, interaction, null), 3)
                                        }
                                        word = word shr 8
                                    }
                                    // Only the final word yields fewer than 8 slots, so reaching
                                    // it inside the check ends the walk.
                                    if (slots != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    interactions.a()
                    node.O0()
                }
                Unit
            }
        }
    }
}
