/*
 * Implements Density with a fixed density and font scale and sends both Sp conversions through one
 * converter: x packs a converted value with the Sp tag, and G unpacks it.
 */
package ui.unit

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: e1.a_2,
) : Density {
    override fun x(value: Float): Long {
        // 4294967296L is the Sp unit type tag
        return Q5.b_2.J(converter.a(value), 4294967296L)
    }

    override fun G(packed: Long): Float {
        check(d1.p_2.a(d1.o_2.b(packed), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.b(d1.o_2.c(packed))
    }
}
