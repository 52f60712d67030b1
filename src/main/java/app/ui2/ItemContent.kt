package app.ui2

import androidx.compose.foundation.BorderModifierNodeElement
import app.list.ClickAction
import app.model.FilterOption
import app.model.ListEntry
import app.theme2.AppShapes
import app.theme2.AppShapesLocal
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import app.ui4.ItemActions
import com.google.common.collect.h

/** Item content for lazy lists; [kind] selects which one is drawn. */
class ItemContent(
    @JvmField val items: List<*>?,
    @JvmField val selected: Any?,
    @JvmField val onClick: M6.c_2<Any?, Any?>?,
    @JvmField val kind: Int
) : M6.g_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * arg2 is the item index, arg3 the composer and arg4 the changed flags from the caller.
     */
    override fun k(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (arg2 as Number).toInt()
                val composer = arg3 as V.n_2
                val changed = (arg4 as Number).toInt()
                // If the caller left bits 0x30 unset, they are filled from composer.e(index): 32
                // if changed, 16 if not. The result is masked with 0x91. For example, changed 0x80
                // with an unchanged index gives 0x90 = 144, the only value that may skip.
                val dirty = (if ((changed and 0x30) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x91
                // Skip when the inputs are unchanged
                if (dirty == 144 && composer.x()) {
                    composer.N()
                } else {
                    // A null entry throws here in both branches.
                    val entry = (items as h<*>)[index] as ListEntry?
                    composer.S(1280892308)
                    val actions = selected as ItemActions?
                    val shown: y6.q_2?
                    if (actions == null) {
                        shown = null
                    } else {
                        val padding = androidx.compose.foundation.layout.a_2.j(h0.m_2.a, 16f, 4f)
                        com.google.common.util.concurrent.b_2.h(padding, entry!!, onClick, actions, composer, 0)
                        shown = y6.q_2.a
                    }
                    // Every composer.S is closed by p(false) on the same path. Unbalanced groups
                    // would corrupt the composition.
                    composer.p(false)
                    if (shown == null) {
                        S.Z2_2.b(entry!!.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 131070)
                    }
                }
                return y6.q_2.a
            }
            else -> {
                val index = (arg2 as Number).toInt()
                val composer = arg3 as V.n_2
                val changed = (arg4 as Number).toInt()
                // Skip when the inputs are unchanged
                if (((if ((changed and 0x30) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x91) == 144
                    && composer.x()) {
                    composer.N()
                } else {
                    val option = items!![index] as FilterOption
                    // A null selected value matches only an option whose key is null.
                    val isSelected = option.key == selected as String?
                    val modifier = h0.m_2.a
                    val shapeModifier: h0.p_2
                    // The two branches open different group keys, so switching selection swaps
                    // groups rather than reusing slots.
                    if (isSelected) {
                        composer.S(310075363)
                        composer.S(1693237891)
                        val colors = composer.k(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                        composer.p(false)
                        shapeModifier = androidx.compose.foundation.a_2.b(modifier, colors.primary(), o0.F_2.a)
                        composer.p(false)
                    } else {
                        composer.S(310159745)
                        val stroke = m2.a_2.a(1f, t5.b_2.n(2131034222, composer))
                        composer.S(-1130442939)
                        val shapes = composer.k(AppShapesLocal.LocalAppShapes) as AppShapes
                        composer.p(false)
                        val shape = shapes.medium
                        val brush = stroke.b
                        val element = BorderModifierNodeElement(stroke.a, brush, shape)
                        composer.p(false)
                        shapeModifier = element
                    }
                    composer.S(10012592)
                    val textColor: Long
                    if (isSelected) {
                        textColor = o0.q_2.f_2
                    } else {
                        composer.S(1693237891)
                        val colors = composer.k(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                        composer.p(false)
                        textColor = colors.text()
                    }
                    composer.p(false)
                    val spacing = 8f
                    val horizontalPadding = androidx.compose.foundation.layout.a_2.k(modifier, spacing, 0.0f, 2)
                    composer.S(-1130442939)
                    val shapes = composer.k(AppShapesLocal.LocalAppShapes) as AppShapes
                    composer.p(false)
                    val clipped = v5.f.o(horizontalPadding, shapes.medium)
                    composer.S(10027227)
                    val cachedSource = composer.H()
                    val empty = V.j_2.a
                    // Keep one interaction source across recompositions
                    val interactionSource = (if (cachedSource === empty) com.google.android.gms.measurement.internal.a_2.p(composer) else cachedSource) as x.j_2
                    composer.p(false)
                    composer.S(1693237891)
                    val colors = composer.k(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                    composer.p(false)
                    val indication = S.R1_2.a(0.0f, 3, colors.ripple())
                    composer.S(10023484)
                    val callback = this.onClick
                    // A non-short-circuit or runs both g calls every time, so slot reads stay the
                    // same across compositions.
                    val inputsChanged = composer.g(callback) or composer.g(option)
                    var clickAction = composer.H()
                    // The click action is rebuilt only when the callback or option changed, or
                    // none is stored yet.
                    if (inputsChanged || clickAction === empty) {
                        clickAction = ClickAction(9, callback, option)
                        composer.d0(clickAction)
                    }
                    val onOptionClick = clickAction as M6.a_2<*>
                    composer.p(false)
                    val chipModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.d(clipped, interactionSource,
                        indication, false, null, onOptionClick, 28).c(shapeModifier), 16f, spacing)
                    val measurePolicy = z.n_2.d(h0.c_2.q, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = h0.a_2.c(composer, chipModifier)
                    val factory = G0.i.b
                    composer.W()
                    // When inserting, the node is created through the factory; otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    V.b_2.w(G0.i.f, composer, measurePolicy)
                    V.b_2.w(G0.i.e, composer, localMap)
                    val setKeyHash = G0.i.g
                    // The key hash is written only on insert or when it differs from the stored
                    // value.
                    if (composer.O || composer.H() != keyHash) {
                        com.google.android.gms.measurement.internal.a_2.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    V.b_2.w(G0.i.d, composer, materialized)
                    S.Z2_2.b(option.label, modifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064)
                    // p(true) closes the node opened by W().
                    composer.p(true)
                }
                return y6.q_2.a
            }
        }
    }
}
