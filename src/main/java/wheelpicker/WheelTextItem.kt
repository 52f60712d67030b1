/*
 * Renders one numeric wheel entry as text. It passes values[index] through U6.f.u0 with 2, gives
 * the text a width of 50 or 100 depending on variant, and sets a color built by o0.q_2.b from
 * threshold and the theme's text color. The theme colors are read from ThemeColorsLocal.
 */
package wheelpicker

import S.Z2_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.AppColors
import app.theme2.ThemeColorsLocal

class WheelTextItem(val variant: Int, val values: ArrayList<Int>) :
    (LazyItemScope, Int, Float, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, threshold: Float, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // The change bits for threshold sit in the 0x180 field, with 256 for changed and 128 for
        // unchanged.
        if (changed and 0x180 == 0) {
            dirty = dirty or if (composer.d(threshold)) 256 else 128
        }
        // The value 1168 (0x490) means index and threshold are both unchanged and bit 0 is clear,
        // so drawing can be skipped.
        if (dirty and 0x491 == 1168 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index outside values throws here, so callers must keep it within the list size.
            val text = U6.f.u0(2, values[index].toString())
            // variant 0 draws narrow items, any other variant wide ones
            val modifier = androidx.compose.foundation.layout.c_2.k(Modifier, if (variant == 0) 50f else 100f)
            val fontSize = Q5.b_2.F(16)
            composer.startReplaceGroup(1693237891)
            val colors = composer.consume(ThemeColorsLocal.localColors) as AppColors
            composer.endReplaceGroup()
            Z2_2.b(
                text, modifier, o0.q_2.b(threshold, colors.textColor), fontSize, null, null, 0L, c1.k_2(3), 0L, 0,
                false, 0, 0, null, composer, 3120, 0, 130544
            )
        }
    }
}
