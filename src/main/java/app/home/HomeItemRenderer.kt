package app.home

import app.common.util.AppHelpers

object HomeItemRenderer : (B.c_2, V.n_2, Int) -> Unit {
    override fun invoke(
        item: B.c_2,
        composer: V.n_2,
        i: Int
    ) {
        // Returns early only when bit 0 of i is clear, bit 4 is set, and x() holds. Otherwise the
        // placeholder is drawn.
        if ((i and 17) == 16 && composer.x()) {
            composer.N()
            return
        }

        AppHelpers.PlaceholderList(0, 0, composer, null)
    }
}
