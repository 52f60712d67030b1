/*
 * Forwards a call to AnimatedVisibility unchanged: the flag, modifier, transitions, label, content
 * and the change and default bitmasks.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility under the name the compiled-form callers use. */
public final class a_2 {
    /**
     * The raw content function is passed on unchecked.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
