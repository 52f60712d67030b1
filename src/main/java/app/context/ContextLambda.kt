/*
 * Provides a function of one Context that does nothing. Its shared instance is built with arity 1,
 * which matches that single parameter.
 */
package app.context

import android.content.Context
import kotlin.jvm.functions.Function1 as UnaryFunction
import kotlin.jvm.internal.Lambda

class ContextLambda(arity: Int) : Lambda<Unit>(arity), UnaryFunction<Context, Unit> {

    override fun invoke(context: Context) {
        // Intentionally ignores the context.
    }

    companion object {
        val instance = ContextLambda(1)
    }
}
