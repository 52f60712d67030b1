/*
 * Composes any item as a PlaceholderList and never reads the item itself.
 */
package app.home

import androidx.compose.runtime.Composer
import app.common.util.AppHelpers

object HomeItemRenderer : (B.c_2, Composer, Int) -> Unit {
    override fun invoke(
        item: B.c_2,
        composer: Composer,
        i: Int
    ) {
        // When the flags masked by 17 equal 16 and the composer allows skipping, the group is
        // skipped and nothing is drawn.
        if ((i and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        AppHelpers.PlaceholderList(0, 0, composer, null)
    }
}
