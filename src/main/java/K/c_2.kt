/*
 * A function reference named localToScreen. It passes the matrix's values to the node's current
 * coordinates through P, and skips the call when there are no coordinates or J() is false.
 */
package K

import o0.A_2
import kotlin.jvm.internal.FunctionReferenceImpl

class c_2(@JvmField val q: t_2) : FunctionReferenceImpl(
    1, kotlin.jvm.internal.k_2::class.java, "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
), (A_2) -> Unit {

    override fun invoke(matrix: A_2) {
        val values = matrix.a
        var coordinates = q.H.value as E0.v_2?
        if (coordinates != null) {
            if (!coordinates.J()) {
                coordinates = null
            }
            coordinates?.P(values)
        }
    }
}
