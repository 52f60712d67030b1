package wheelpicker

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.f

/**
 * Hands itemOffset unchanged to the layer scope, one instance per remembered offset.
 */
class AlphaLayerBlock(val itemOffset: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.f(itemOffset)
    }
}
