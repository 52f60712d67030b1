/*
 * Collects auth effects from a flow and sets the process-wide default night mode when a toggle
 * effect arrives; the shared INSTANCE keeps no state.
 */
package app.settings;

import androidx.appcompat.app.AppCompatDelegate;
import effect.AuthEffect;
import effect.ToggleEffect;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * On a toggle effect, passes MODE_NIGHT_YES when it is enabled and MODE_NIGHT_NO otherwise.
 */
public final class ModeChangeHandler implements FlowCollector<Object> {

    public static final ModeChangeHandler INSTANCE = new ModeChangeHandler();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // A value that is not an AuthEffect makes this cast throw ClassCastException; AuthEffect
        // kinds other than ToggleEffect pass through with no change.
        AuthEffect effect = (AuthEffect) value;
        if (effect instanceof ToggleEffect) {
            AppCompatDelegate.setDefaultNightMode(((ToggleEffect) effect).enabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        return Unit.INSTANCE;
    }
}
