/*
 * Turns one incoming value into a call on the wrapped callback, with kind choosing the conversion.
 * Kind 0 adds three header items to a list scope. Kinds 4 to 7 wrap the value in an action object.
 * The other kinds pass the value through or convert it. invoke returns Unit whatever the callback
 * returns.
 */
package app.feed.lazylist

import actions.Action
import actions.OpenByIdAction
import actions.ScreenshotAction
import actions.ThumbnailAction
import actions.VideoAction
import app.functions.Function1
import composition.ComposableBlock
import lazyscope.ListScope

class ActionCallbacks(
    val callback: Function1<Any?, Any?>,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ListScope
                scope.item(content = ComposableBlock(-138090359, SectionHeaders(callback, 0), true))
                scope.item(content = ComposableBlock(1846054642, SectionHeaders(callback, 1), true))
                scope.item(content = ComposableBlock(808938065, SectionHeaders(callback, 2), true))
            }
            1 -> {
                callback.invoke(p1 as Action)
            }
            2 -> {
                // A Float such as 2.9f becomes 2L here, because toLong truncates toward zero.
                callback.invoke((p1 as Float).toLong())
            }
            3 -> {
                callback.invoke(p1 as Float)
            }
            4 -> {
                callback.invoke(ScreenshotAction(p1 as String))
            }
            5 -> {
                callback.invoke(VideoAction(p1 as String))
            }
            6 -> {
                callback.invoke(ThumbnailAction(p1 as Long))
            }
            7 -> {
                callback.invoke(OpenByIdAction(p1 as Long))
            }
            else -> {
                // Kind 8, used by ItemContent for related rows, and any other unlisted kind land
                // here and build the same OpenByIdAction as kind 7.
                callback.invoke(OpenByIdAction(p1 as Long))
            }
        }
        return Unit
    }
}
