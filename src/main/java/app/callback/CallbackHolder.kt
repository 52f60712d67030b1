/*
 * Keeps an ActionCallback cast to a Kotlin Lambda; the cast throws ClassCastException unless the
 * callback is a lambda instance.
 */
package app.callback

import app.functions.ActionCallback
import kotlin.jvm.internal.Lambda

class CallbackHolder(callback: ActionCallback) {
    val callback: Lambda<*> = callback as Lambda<*>
}
