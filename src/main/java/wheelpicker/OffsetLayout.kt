/*
 * Moves the first placeable in from the left as offsetFraction goes from 0 to 1, while the second
 * placeable moves right by the same share of the first's width.
 */
package wheelpicker

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

class OffsetLayout(
    val placeable: Placeable,
    val density: MeasureScope,
    val offsetFraction: Float,
    val placeable2: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val width = placeable.width
        // The start position sits a 16 dp gap plus the full width to the left of zero; for
        // example, a width of 100 px at density 2 gives -132.
        val hiddenOffset = -(with(density) { 16.dp.roundToPx() } + width).toFloat()
        with(placementScope) {
            placeable.place(((1 - offsetFraction) * hiddenOffset).toInt(), 0)
            placeable2.place((width * offsetFraction).toInt(), 0)
        }
    }
}
