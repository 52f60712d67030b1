/*
 * Implements a one-argument function whose behaviour is fixed by the integer kind chosen at
 * construction, with three untyped slots, first, second and third, cast differently in each
 * branch. Kinds 0, 1, 2 and 7 fill a list or pager scope with items. Kind 3 runs one of two
 * actions and flips a flag, and kinds 4, 5, 6 and 8 act on a delta, a draw scope, a placement
 * scope and a text layout result. Kind 9 routes a painter state to one of three callbacks, and
 * every other kind rewrites that state with substitute painters.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import app.factory.ComposeFactory
import app.host.ItemListHost
import app.list.ItemKeyNode
import app.listitem.ItemRowContent
import app.pager.PagerIndicatorItem
import app.rows.ItemListModel
import app.rows.KeyLookup
import app.select.KeySelectors
import app.ui4.ItemActions
import coil.request.NullRequestDataException
import com.google.common.collect.h
import kotlinx.coroutines.CoroutineScope

/** Lambda bodies shared by several composables; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ComposeBlocks : M6.c_2<Any?, Any?> {
    /**
     * Fixed per instance; values 0 through 9 each have their own branch in i, and any other value
     * falls to the last branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: M6.c_2<Any?, Any?>?, second: M6.c_2<Any?, Any?>?, third: M6.c_2<Any?, Any?>?) {
        // This constructor always yields kind 9, the router; each slot is a nullable callback that
        // i calls only for its matching state type.
        kind = 9
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Casts arg1 and the slots to the types its kind expects, so a value of another type throws
     * ClassCastException; kinds 0 through 9 return y6.q_2.a, while the last branch returns the
     * possibly replaced state.
     */
    override fun i(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg1 as B.i
                val items = second as h<*>
                val size = items.size
                // The item count comes from the h list in second, and ItemKeyNode builds keys over
                // it; ItemContent kind 0 renders each row with third as the actions and first as
                // the click callback.
                val key = ItemKeyNode(2, items)
                val content = ItemContent(items, third as ItemActions?, first as M6.c_2<Any?, Any?>?, 0)
                B.i.q(scope, size, key, d0.d_2(462515792, content, true), 4)
                return y6.q_2.a
            }
            1 -> {
                val scope = arg1 as B.i
                val count = (second as List<*>).size
                // One indicator per entry in second; with three entries and pagerState.j()
                // returning 1, index 1 gets o0.q_2.c and indices 0 and 2 get o0.q_2.e.
                for (index in 0 until count) {
                    val pagerState = third as PagerState
                    val color = if (pagerState.j() == index) o0.q_2.c else o0.q_2.e
                    val item = PagerIndicatorItem(pagerState, first as LazyListState?, index, color)
                    B.i.p(scope, index, d0.d_2(1512225687, item, true), 2)
                }
                return y6.q_2.a
            }
            2 -> {
                val scope = arg1 as B.i
                val options = second as List<*>
                val size = options.size
                val key = ComposeFactory(4, options)
                // Passes 1, so ItemContent takes its else branch, which compares each option key
                // with third as the selected key.
                val content = ItemContent(options, third as String?, first as M6.c_2<Any?, Any?>?, 1)
                B.i.q(scope, size, key, d0.d_2(652984000, content, true), 4)
                return y6.q_2.a
            }
            3 -> {
                val state = first as State<Boolean>
                // When the state holds true second runs, otherwise third; the value is then
                // inverted, so consecutive calls alternate between the two actions.
                if (state.value) {
                    (second as M6.a_2<*>).invoke()
                } else {
                    (third as M6.a_2<*>).invoke()
                }
                state.value = !state.value
                return y6.q_2.a
            }
            4 -> {
                val delta = arg1 as Float
                val sliderState = third as S.p2_2
                val block = S.g1_2(sliderState, delta, null)
                // S.g1_2 carries the slider state and this delta and goes to W6.v_2.w with second
                // as the coroutine scope; S.Z0_2, built from the same slider state and first, is
                // passed to F0 on the returned value.
                W6.v_2.w(second as CoroutineScope?, null, block, 3).F0(S.Z0_2(sliderState, first as M6.a_2<*>?, 1))
                return y6.q_2.a
            }
            5 -> {
                val drawScope = arg1 as G0.I_2
                val indicatorSize = ((second as H0.s_2<*>).get() as n0.k_2).a
                val indicatorWidth = n0.k_2.d(indicatorSize)
                // A zero or negative indicatorWidth skips the clip entirely and only calls
                // drawScope.a().
                if (indicatorWidth > 0.0f) {
                    val spacing = drawScope.z(S.F1_2.a)
                    val layoutDirection = drawScope.layoutDirection
                    val padding = third as z.c0_2
                    val startPx = drawScope.z(padding.b(layoutDirection))
                    val endPx = drawScope.z(padding.d(drawScope.layoutDirection))
                    val widthPx = O6.a_2.b0(indicatorWidth)
                    val canvasScope = drawScope.q
                    val availablePx = O6.a_2.b0(n0.k_2.d(canvasScope.c()) - startPx - endPx)
                    val alignDirection = drawScope.layoutDirection
                    // first positions widthPx inside availablePx, the canvas width less both
                    // paddings, and adding startPx shifts the result back to canvas coordinates.
                    val start = (first as h0.f).a(widthPx, availablePx, alignDirection) + startPx
                    val divisor = 2f
                    val halfWidth = indicatorWidth / divisor
                    val center = start + halfWidth
                    // Because center minus halfWidth equals start, the band runs from start -
                    // spacing to start + indicatorWidth + spacing; with start 100, width 100 and
                    // spacing 8 that is 92 to 208, then each edge is clamped to 0 and the canvas
                    // width.
                    val rawLeft = center - halfWidth - spacing
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = center + halfWidth + spacing
                    val canvasWidth = n0.k_2.d(canvasScope.c())
                    val right = if (rawRight > canvasWidth) canvasWidth else rawRight
                    val height = n0.k_2.b(indicatorSize)
                    // The band is centred vertically on zero, from minus half the indicator height
                    // to plus half.
                    val top = -height / divisor
                    val bottom = height / divisor
                    val drawContext = canvasScope.r
                    val previousSize = drawContext.z()
                    drawContext.u().m()
                    // Clip the content to the horizontal band around the indicator
                    try {
                        ((drawContext.r as q0.c_2).r_3 as A0.d_2).u().h(left, top, right, bottom, 0)
                        drawScope.a()
                    } finally {
                        // Placed in finally so drawContext is handed back with previousSize even
                        // when drawScope.a() throws.
                        com.google.android.gms.measurement.internal.a_2.u(drawContext, previousSize)
                    }
                } else {
                    drawScope.a()
                }
                return y6.q_2.a
            }
            6 -> {
                val placementScope = arg1 as E0.V_2
                val lookingAhead = (second as E0.N_2).w()
                val node = third as T.v_2
                val offset: Float
                if (lookingAhead) {
                    // While looking ahead, the offset comes from node.E.h.value through
                    // node.E.d(); otherwise node.E.f() supplies it.
                    offset = node.E.d().d(node.E.h.value)
                } else {
                    offset = node.E.f()
                }
                val orientation = node.G
                // Only one axis receives the offset: X when orientation is Horizontal, Y when it
                // is Vertical, and the other stays 0.
                val offsetX = if (orientation == v.l0_2.Horizontal) offset else 0.0f
                val offsetY = if (orientation != v.l0_2.Vertical) 0.0f else offset
                // placementScope.a is true only around this single placement call.
                placementScope.a = true
                val xPx = O6.a_2.b0(offsetX)
                val yPx = O6.a_2.b0(offsetY)
                E0.V_2.d(placementScope, first as E0.W_2?, xPx, yPx)
                placementScope.a = false
                return y6.q_2.a
            }
            7 -> {
                val scope = arg1 as B.i
                val items = (second as State<*>).value as List<*>
                val keySelector = KeySelectors(8)
                val size = items.size
                // Keys come from KeyLookup with KeySelectors(8) and content types from A0.I_2,
                // over the list read from the second state at call time; all items are added as
                // one interval of items.size entries.
                val key = KeyLookup(27, keySelector, items)
                val contentType = A0.I_2(items, 28)
                val content = ItemRowContent(items, third as ItemListModel?, first as ItemListHost?)
                val composable = d0.d_2(-1091073711, content, true)
                val interval = B.f(key, contentType, composable)
                scope.c.a(size, interval)
                return y6.q_2.a
            }
            8 -> {
                val textLayoutResult = arg1 as R0.I_2
                // Acts only while the second state reads false and textLayoutResult.d() is true;
                // third is then set true and first receives the value of b.c(4, false).
                if (!((second as State<*>).value as Boolean) && textLayoutResult.d()) {
                    (third as State<Boolean>).value = true
                    val lineEnd = textLayoutResult.b.c(4, false)
                    (first as V.b0_2).i(lineEnd)
                }
                return y6.q_2.a
            }
            9 -> {
                // Forward the painter state to the matching callback
                val state = arg1 as y2.g_2?
                if (state is y2.e_2) {
                    (first as M6.c_2<Any?, Any?>?)?.i(state)
                } else if (state is y2.f) {
                    (second as M6.c_2<Any?, Any?>?)?.i(state)
                } else if (state is y2.d_2) {
                    (third as M6.c_2<Any?, Any?>?)?.i(state)
                } else if (state !is y2.c_2) {
                    // A y2.c_2 state is accepted without a callback; a null state or any other
                    // subtype reaches this throw.
                    throw NoWhenBranchMatchedException()
                }
                return y6.q_2.a
            }
            else -> {
                // Swap in the given painters for loading, missing-data and error states
                var state = arg1 as y2.g_2?
                if (state is y2.e_2) {
                    // A y2.e_2 state is rebuilt around second only when second is non-null;
                    // otherwise it passes through.
                    val placeholder = second as t0.b_2?
                    if (placeholder != null) {
                        state = y2.e_2(placeholder)
                    }
                } else if (state is y2.d_2) {
                    val result = state.b
                    // A y2.d_2 whose result.c is a NullRequestDataException takes third, and any
                    // other y2.d_2 takes first; the same result stays attached, and a null painter
                    // leaves the state unchanged.
                    if (result.c is NullRequestDataException) {
                        val fallback = third as t0.b_2?
                        if (fallback != null) {
                            state = y2.d_2(fallback, result)
                        }
                    } else {
                        val error = first as t0.b_2?
                        if (error != null) {
                            state = y2.d_2(error, result)
                        }
                    }
                }
                // Any other state, including null, is returned as it came in.
                return state
            }
        }
    }

    /**
     * The parameter order is second, third, first, kind, unlike the field order, so positional
     * callers must follow this order.
     */
    constructor(second: Any?, third: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }
}
