package wheelpicker

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Hands rotationDegrees unchanged to the layer scope, one instance per remembered rotation.
 */
class RotationLayerBlock(val rotationDegrees: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.rotationX = rotationDegrees
    }
}
