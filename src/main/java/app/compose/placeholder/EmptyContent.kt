package app.compose.placeholder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Row content that emits nothing; it can fill any RowScope slot that must be given a lambda.
 */
object EmptyContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing to draw; only skip the group when the caller allows it
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
