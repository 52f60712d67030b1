/*
 * Draws a ring of arcs, one for each entry in wheelLabelTexts, going clockwise from the top with
 * the shared stroke. Each arc sweeps its entry times rotationSpeed.x.value degrees. It takes its
 * color from the caption at the same index when one exists, and otherwise from o0.q_2.d.
 */
package wheelpicker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import model.LabelText
import s.f0_2

class CircularLabelDrawer(
    private val rotationOffset: Stroke,
    private val wheelLabelTexts: List<Float>,
    private val rotationSpeed: f0_2,
    private val scrollThreshold: Float,
    private val wheelLabelCaptions: com.google.common.collect.h
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val diameter = size.minDimension
            // Dividing by 4 makes the arc box half of the smaller side less the stroke; for
            // example, a 200 px side with a 20 px stroke gives radius 45 and a 90 px box centred
            // on the canvas.
            val radius = (diameter - rotationOffset.width) / 4f
            val sweep = size.center
            val labelSize = Size(radius * 2f, radius * 2f)
            val labelTopLeft = Offset(
                sweep.x - radius,
                sweep.y - radius
            )
            // In Compose, -90 degrees points straight up, and positive sweeps turn clockwise.
            var startAngle = -90f
            wheelLabelTexts.forEachIndexed { index, value ->
                val sweepAngle = (value * rotationSpeed.x.value)
                // The drawn sweep is shortened by scrollThreshold and clamped at zero, so a
                // segment smaller than the threshold draws nothing.
                drawArc(
                    color = (wheelLabelCaptions.getOrNull(index) as LabelText?)?.text?.let {
                        n0.a_2.h(it)
                    } ?: o0.q_2.d,
                    startAngle = startAngle,
                    sweepAngle = (sweepAngle - scrollThreshold).coerceAtLeast(0f),
                    useCenter = false,
                    topLeft = labelTopLeft,
                    size = labelSize,
                    style = rotationOffset
                )

                // The start angle advances by the full, unshortened sweep, so each arc ends
                // scrollThreshold degrees before the next one begins.
                startAngle += sweepAngle
            }
        }
    }
}
