/*
 * A one-argument lambda whose q picks the case: 0 takes the value as a Number's long, 1 only casts
 * it to List, and any other reads ImeAction's a. Every case returns Unit, and r, s and t are one
 * shared instance per case.
 */
package K

import W0.a
import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.Lambda

class a_2(arity: Int, @JvmField val q: Int) : Lambda<Any>(arity), (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (q) {
            0 -> {
                (value as Number).toLong()
                return Unit
            }
            1 -> {
                value as List<*>
                return Unit
            }
            else -> {
                (value as ImeAction).a
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val r = a_2(1, 0)

        @JvmField
        val s = a_2(1, 1)

        @JvmField
        val t = a_2(1, 2)
    }
}
