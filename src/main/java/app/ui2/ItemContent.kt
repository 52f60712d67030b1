/*
 * Composes one list row for the index passed to k; kind 0 is created by ComposeBlocks kind 0 and
 * kind 1 by ComposeBlocks kind 2. Kind 0 shows a ListEntry from an h list, either through an
 * actions-based row when selected holds an ItemActions or as its toString() text. Any other kind
 * draws a FilterOption as a chip whose look depends on whether its key equals selected. Both
 * branches first use the changed flags and composer.skipping to decide whether the row can be
 * skipped. The chip branch remembers its interaction source and click action in the composer, then
 * emits one layout node around the label.
 */
package app.ui2

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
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
     * arg2 is the row index, arg3 the Composer and arg4 the changed flags; both branches return
     * y6.q_2.a.
     */
    override fun k(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                // If changed has neither 0x10 nor 0x20 set, 32 or 16 is or-ed in depending on
                // composer.e(index); changed 0x80 with e false gives 0x90, which masks to 144 and
                // can skip, while changed 0 masks to 0 or 16 and always recomposes.
                val dirty = (if ((changed and 0x30) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x91
                // Skip when the inputs are unchanged
                if (dirty == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // entry!! below throws for a null element on either path.
                    val entry = (items as h<*>)[index] as ListEntry?
                    composer.startReplaceGroup(1280892308)
                    val actions = selected as ItemActions?
                    val shown: y6.q_2?
                    if (actions == null) {
                        shown = null
                    } else {
                        // With actions present, the row is composed from this 16f and 4f modifier,
                        // the entry, onClick and the actions; the replace group covers only this
                        // choice.
                        val padding = androidx.compose.foundation.layout.a_2.j(Modifier, 16f, 4f)
                        com.google.common.util.concurrent.b_2.h(padding, entry!!, onClick, actions, composer, 0)
                        shown = y6.q_2.a
                    }
                    composer.endReplaceGroup()
                    if (shown == null) {
                        // Without actions, the entry's toString() is passed to S.Z2_2.b instead.
                        S.Z2_2.b(entry!!.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 131070)
                    }
                }
                return y6.q_2.a
            }
            else -> {
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                // Skip when the inputs are unchanged
                if (((if ((changed and 0x30) == 0) changed or (if (composer.e(index)) 32 else 16) else changed) and 0x91) == 144
                    && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val option = items!![index] as FilterOption
                    // A null selected matches only an option whose key is also null.
                    val isSelected = option.key == selected as String?
                    val modifier = Modifier
                    val shapeModifier: Modifier
                    // Selected options get a RectangleShape background in the theme primary
                    // colour; others get a BorderModifierNodeElement built from the stroke's width
                    // and brush with shapes.medium.
                    if (isSelected) {
                        composer.startReplaceGroup(310075363)
                        composer.startReplaceGroup(1693237891)
                        val colors = composer.consume(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                        composer.endReplaceGroup()
                        shapeModifier = modifier.background(colors.primary(), RectangleShape)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(310159745)
                        val stroke = m2.a_2.a(1f, t5.b_2.n(2131034222, composer))
                        composer.startReplaceGroup(-1130442939)
                        val shapes = composer.consume(AppShapesLocal.LocalAppShapes) as AppShapes
                        composer.endReplaceGroup()
                        val shape = shapes.medium
                        val brush = stroke.b
                        val element = BorderModifierNodeElement(stroke.a, brush, shape)
                        composer.endReplaceGroup()
                        shapeModifier = element
                    }
                    composer.startReplaceGroup(10012592)
                    val textColor: Long
                    // Selected text uses o0.q_2.f_2 and unselected text the theme text colour.
                    if (isSelected) {
                        textColor = o0.q_2.f_2
                    } else {
                        composer.startReplaceGroup(1693237891)
                        val colors = composer.consume(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                        composer.endReplaceGroup()
                        textColor = colors.text()
                    }
                    composer.endReplaceGroup()
                    val spacing = 8f
                    val horizontalPadding = androidx.compose.foundation.layout.a_2.k(modifier, spacing, 0.0f, 2)
                    composer.startReplaceGroup(-1130442939)
                    val shapes = composer.consume(AppShapesLocal.LocalAppShapes) as AppShapes
                    composer.endReplaceGroup()
                    val clipped = v5.f.o(horizontalPadding, shapes.medium)
                    composer.startReplaceGroup(10027227)
                    val cachedSource = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Keep one interaction source across recompositions
                    val interactionSource = (if (cachedSource === empty) com.google.android.gms.measurement.internal.a_2.p(composer) else cachedSource) as x.j_2
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1693237891)
                    val colors = composer.consume(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                    composer.endReplaceGroup()
                    val indication = S.R1_2.a(0.0f, 3, colors.ripple())
                    composer.startReplaceGroup(10023484)
                    val callback = this.onClick
                    // The click action is rebuilt only when onClick or the option changed, or when
                    // nothing is remembered yet, so an unchanged row keeps the same ClickAction.
                    val inputsChanged = composer.changed(callback) or composer.changed(option)
                    var clickAction = composer.rememberedValue()
                    if (inputsChanged || clickAction === empty) {
                        clickAction = ClickAction(9, callback, option)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onOptionClick = clickAction as M6.a_2<*>
                    composer.endReplaceGroup()
                    // Modifiers chain in this order: clipped, then the interaction source,
                    // indication and onOptionClick, then shapeModifier, then the 16f and 8f
                    // values.
                    val chipModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.d(clipped, interactionSource,
                        indication, false, null, onOptionClick, 28).c(shapeModifier), 16f, spacing)
                    val measurePolicy = z.n_2.d(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(chipModifier)
                    val factory = G0.i.b
                    // The node is created only while inserting; on recomposition the existing node
                    // is reused and its properties are set again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    V.b_2.w(G0.i.f, composer, measurePolicy)
                    V.b_2.w(G0.i.e, composer, localMap)
                    val setKeyHash = G0.i.g
                    // The compound key hash is pushed to the node only when inserting or when it
                    // differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    V.b_2.w(G0.i.d, composer, materialized)
                    // Called before endNode so it is emitted inside this node, using option.label
                    // and the textColor chosen above.
                    S.Z2_2.b(option.label, modifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064)
                    composer.endNode()
                }
                return y6.q_2.a
            }
        }
    }
}
