package app.ui.pointer

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull

/**
 * Waits for a stylus or eraser press that moves past the slop before the long press timeout,
 * then focuses the node, notifies it and consumes the rest of the gesture.
 */
internal fun stylusGestureHandler(node: StylusGestureNode): suspend AwaitPointerEventScope.() -> Unit = handler@{
    // A press already consumed by another handler is never tracked.
    val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
        return@handler
    }

    // Right and bottom edges are excluded, so a press at x == width counts as outside.
    val inBounds = down.position.x >= 0f && down.position.x < size.width &&
        down.position.y >= 0f && down.position.y < size.height
    // Listen ahead of other handlers while focused or when the press started inside the bounds
    val pass = if (!node.focused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial

    // Stays null if the pointer is lifted or consumed, held past the long press timeout, or
    // deep-pressed.
    var slopChange: PointerInputChange? = null
    while (true) {
        val event = awaitPointerEvent(pass)
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == down.id && it.pressed
        } ?: break
        // Leaves the gesture unconsumed so that long-press handlers still receive it.
        if (change.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
            event.isDeepPress
        ) {
            break
        }
        if ((change.position - down.position).getDistance() > viewConfiguration.handwritingSlop) {
            slopChange = change
            break
        }
    }
    if (slopChange == null) {
        return@handler
    }

    if (!node.focused) {
        node.requestFocus()
    }
    node.onSlopExceeded.invoke()
    // Consuming the change that crossed the slop hides this movement from later passes.
    slopChange.consume()

    // Consume the remaining events of the tracked pointer until it is released
    while (true) {
        // Initial pass consumes each change before handlers listening on Main see it.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == down.id && it.pressed
        } ?: return@handler
        change.consume()
    }
}
