/*
 * Connects a text-input node to the platform input method manager. j launches a session coroutine
 * and keeps its job in b. While that session runs, d_2 puts the active request in c, and the
 * callbacks a, b and e push layout, value changes and focus bounds into it; they do nothing while
 * c is null. h cancels the session and calls u on the lazily made flow d.
 */
package K

import H0.U0_2
import H0.v0_2
import H0.x0_2
import I.D_2
import R0.I_2
import R0.K_2
import Z6.N_2
import Z6.V_2
import Z6.W_2
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.ExtractedText
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class f : W0.s_2 {

    /**
     * The attached node. j starts nothing while it is null, and k clears it.
     */
    @JvmField
    var a: t_2? = null

    /**
     * Job of the running session, set by j and cancelled and cleared by h.
     */
    @JvmField
    var b: Job? = null

    /**
     * The running session's request. d_2 sets it for the length of the session and clears it
     * afterwards.
     */
    @JvmField
    var c: x_2? = null

    /**
     * Created on first use by i, and only when J.c_2.a is set.
     */
    @JvmField
    var d: V_2? = null

    /**
     * All five layout inputs are written under controller.c's lock, so a reader holding that lock
     * never sees a mix of old and new. controller.a() runs only if flag e or d is set.
     */
    override fun a(
        value: W0.x_2,
        mapping: W0.r_2,
        layout: I_2,
        transform: A0.I_2,
        innerBounds: n0.g_2,
        outerBounds: n0.g_2,
    ) {
        val request = c
        if (request != null) {
            val controller = request.m
            synchronized(controller.c) {
                controller.j = value
                controller.l = mapping
                controller.k = layout
                controller.m = innerBounds
                controller.n = outerBounds
                if (controller.e || controller.d) {
                    controller.a()
                }
            }
            return
        }
    }

    /**
     * Replaces the request's value and gives it to every connection still reachable through its
     * weak reference; cleared references are skipped. The controller's layout inputs are then
     * nulled because they describe the old value.
     */
    override fun b(oldValue: W0.x_2?, newValue: W0.x_2) {
        val request = c
        if (request != null) {
            val selectionSame = K_2.a(request.h.b, newValue.b)
            // Compared against the request's value before it is overwritten on the next line, not
            // against oldValue.
            val selectionOrCompositionChanged = !(selectionSame && request.h.c == newValue.c)
            request.h = newValue
            val connectionCount = request.j.size
            for (index in 0 until connectionCount) {
                val connection = (request.j[index] as WeakReference<*>).get() as y_2?
                if (connection != null) {
                    connection.g = newValue
                }
            }
            val controller = request.m
            synchronized(controller.c) {
                controller.j = null
                controller.l = null
                controller.k = null
                controller.m = null
                controller.n = null
            }
            // With equal values, the manager is told only if selection or composition moved. For
            // example, a caret moving from 2 to 3 with no composition gives updateSelection(3, 3,
            // -1, -1).
            if (oldValue == newValue) {
                if (selectionOrCompositionChanged) {
                    val manager = request.b
                    val selectionStart = K_2.e(newValue.b)
                    val selectionEnd = K_2.d(newValue.b)
                    val composition = request.h.c
                    val compositionStart = if (composition != null) K_2.e(composition.a) else -1
                    val currentComposition = request.h.c
                    val compositionEnd = if (currentComposition != null) K_2.d(currentComposition.a) else -1
                    manager.y().updateSelection(
                        manager.r as View,
                        selectionStart, selectionEnd, compositionStart, compositionEnd
                    )
                    return
                }
            } else {
                // Text changes, or a composition change with the same selection, need a restart
                if (oldValue != null && (oldValue.a.r != newValue.a.r ||
                            K_2.a(oldValue.b, newValue.b) && oldValue.c != newValue.c)
                ) {
                    val manager = request.b
                    manager.y().restartInput(manager.r as View)
                    return
                }
                // Without a restart, each live connection whose k is set gets the current value.
                // It gets extracted text only when i is set, then a selection update that uses -1
                // when there is no composition.
                val count = request.j.size
                for (index in 0 until count) {
                    val connection = (request.j[index] as WeakReference<*>).get() as y_2?
                    if (connection != null) {
                        val current = request.h
                        val manager = request.b
                        if (connection.k) {
                            connection.g = current
                            if (connection.i) {
                                val token = connection.h
                                val text: ExtractedText = o7.d_2.l(current)
                                manager.y().updateExtractedText(manager.r as View, token, text)
                            }
                            val composition = current.c
                            val compositionStart = if (composition != null) K_2.e(composition.a) else -1
                            val currentComposition = current.c
                            val compositionEnd = if (currentComposition != null) K_2.d(currentComposition.a) else -1
                            val selection = current.b
                            val selectionStart = K_2.e(selection)
                            val selectionEnd = K_2.d(selection)
                            manager.y().updateSelection(
                                manager.r as View,
                                selectionStart, selectionEnd, compositionStart, compositionEnd
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a session that carries a callback built from the value, this object, the options and
     * both handlers.
     */
    override fun c(value: W0.x_2, options: W0.k_2, onEdit: B7.x_2, onAction: D_2) {
        j(B7.f(value, this, options, onEdit, onAction, 4))
    }

    /**
     * Still starts a session, just without a callback.
     */
    override fun d() {
        j(null)
    }

    /**
     * Stores the bounds as a Rect. Only when no connection is open does it ask the view to bring
     * that Rect on screen, passing a copy so request.l stays as stored.
     */
    override fun e(bounds: n0.g_2) {
        val request = c
        if (request != null) {
            request.l = Rect(
                O6.a_2.b0(bounds.a),
                O6.a_2.b0(bounds.b),
                O6.a_2.b0(bounds.c),
                O6.a_2.b0(bounds.d),
            )
            if (request.j.isEmpty()) {
                val focusedRect = request.l
                if (focusedRect != null) {
                    val rect = Rect(focusedRect)
                    request.a.requestRectangleOnScreen(rect)
                }
            }
        }
    }

    /**
     * f and g look up the node's x0_2 controller and call b or a on it. Nothing happens without a
     * node or a controller.
     */
    override fun f() {
        val node = a
        if (node != null) {
            val controller = G0.f.i(node, v0_2.p) as U0_2?
            if (controller != null) {
                (controller as x0_2).b()
            }
        }
    }

    override fun g() {
        val node = a
        if (node != null) {
            val controller = G0.f.i(node, v0_2.p) as U0_2?
            if (controller != null) {
                (controller as x0_2).a()
            }
        }
    }

    /**
     * After cancelling the session, calls u on the flow, if one exists, inside a block
     * synchronized on the flow, with positions worked out from o(), A, z and B.
     */
    override fun h() {
        val job = b
        job?.cancel(null)
        b = null
        val channel = i()
        if (channel != null) {
            val sharedFlow = channel as V_2
            synchronized(sharedFlow) {
                sharedFlow.u(
                    sharedFlow.o() + sharedFlow.A,
                    sharedFlow.z,
                    sharedFlow.o() + sharedFlow.A,
                    sharedFlow.o() + sharedFlow.A + sharedFlow.B
                )
            }
            return
        }
    }

    /**
     * Returns null while J.c_2.a is unset. Otherwise it creates the flow once with 0, 2 and
     * DROP_LATEST, caches it in d, and returns the same one afterwards.
     */
    fun i(): N_2? {
        val channel = d
        if (channel != null) {
            return channel
        }
        if (!J.c_2.a) {
            return null
        }
        return W_2.b(0, 2, Y6.a_2.DROP_LATEST).also { d = it }
    }

    /**
     * The session launches only when the node's D_3 is true, in the node's v0() scope. Otherwise b
     * becomes null.
     */
    fun j(callback: B7.f?) {
        val node = a ?: return
        val runner = e_2(callback, this, node)
        b = if (node.D_3) node.v0().launch { s_2(node, runner)() } else null
    }

    /**
     * A mismatch is reported through y.a_2.c, but a is cleared either way.
     */
    fun k(node: t_2) {
        if (a != node) {
            y.a_2.c("Expected textInputModifierNode to be $node but was $a")
        }
        a = null
    }
}
