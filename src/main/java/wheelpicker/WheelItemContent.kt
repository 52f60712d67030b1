/*
 * Composes one wheel row inside a Box layout node. The row's height comes from itemSize divided by
 * rowCount, and a graphics layer from RotationLayerBlock is set to 19 degrees for each step
 * between the row and the selected index held in state. Padding rows at either end stay empty.
 * Every other row calls content with its index shifted into the list and a scale that shrinks with
 * distance from the selection.
 */
package wheelpicker

import V.R0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.materialize
import d0.d_2
import kotlin.math.abs

class WheelItemContent(
    val state: R0_2,
    val visibleItemsCount: Int,
    val itemSize: Long,
    val rowCount: Int,
    val listSize: Int,
    val content: d_2
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1-3 of changed describe itemScope; when they are unset, 4 records it as changed and
        // 2 as unchanged.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        // The same scheme applies to index in bits 4-6, with 32 for changed and 16 for unchanged.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // The value 146 means both parameters are unchanged and bit 0 is clear, so an already
        // composed group can be skipped whole.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selectedIndex = (state.value as Number).toInt()
            composer.startReplaceGroup(-1229775487)
            // For example, with selected index 5, row 3 gets 38 degrees and row 7 gets -38
            // degrees.
            val rotationDegrees = 19f * (selectedIndex - index)
            composer.endReplaceGroup()
            val distance = abs((state.value as Number).toInt() - index).toFloat()
            // The scale falls linearly with distance and is held to the range 0.3 to 1; for
            // example, with visibleItemsCount 3, distance 2 gives 1 - 2/4 = 0.5.
            val scaleFraction = (1f - distance / (visibleItemsCount + 1)).coerceIn(0.3f, 1f)
            val sizeModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.c_2.c(Modifier, d1.h.a(itemSize) / rowCount),
                1.0f
            )
            composer.startReplaceGroup(1764119763)
            // The layer lambda is rebuilt only when rotationDegrees changes or the slot is still empty.
            val offsetChanged = composer.d(rotationDegrees)
            var layerBlock = composer.rememberedValue()
            if (offsetChanged || layerBlock == Composer.Empty) {
                layerBlock = RotationLayerBlock(rotationDegrees)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val block = layerBlock as (GraphicsLayerScope) -> Unit
            composer.endReplaceGroup()
            val layerModifier = androidx.compose.ui.graphics.a_2.a(sizeModifier, block)

            // Box layout node holding the item content
            val measurePolicy = z.n_2.d(h0.c_2.u, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(layerModifier)
            val factory = G0.i.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            V.b_2.w(G0.i.f, composer, measurePolicy)
            V.b_2.w(G0.i.e, composer, localMap)
            val setCompositeKeyHash = G0.i.g
            // The key hash is written only for a newly inserted node or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            V.b_2.w(G0.i.d, composer, materialized)
            composer.startReplaceGroup(-2040844005)
            // Rows below visibleItemsCount, or at listSize + visibleItemsCount and beyond, are
            // padding; for example, with visibleItemsCount 2 and listSize 10, index 2 maps to 0,
            // index 11 maps to 9, and index 12 stays empty.
            if (index >= visibleItemsCount && index < listSize + visibleItemsCount) {
                val modulo = (index - visibleItemsCount) % listSize
                // The mask 0xe forwards only the itemScope change bits into content's changed
                // argument.
                content.b(itemScope, modulo, scaleFraction, composer, dirty and 0xe)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
