package androidx.compose.ui.graphics

/** GraphicsLayerScope's rotation about the x axis under the name the wheel picker's layer block calls. */
fun GraphicsLayerScope.f(degrees: Float) {
    rotationX = degrees
}
