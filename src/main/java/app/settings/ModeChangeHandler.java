package app.settings;

import effect.AuthEffect;
import effect.ToggleEffect;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * On a toggle effect, passes mode 2 when it is enabled and mode 1 otherwise.
 */
public final class ModeChangeHandler implements FlowCollector<Object> {

    public static final ModeChangeHandler INSTANCE = new ModeChangeHandler();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        AuthEffect effect = (AuthEffect) value;
        // Other effects are ignored. A value that is not an AuthEffect already fails the cast
        // above.
        if (effect instanceof ToggleEffect) {
            g.l_2.k(((ToggleEffect) effect).enabled ? 2 : 1);
        }
        return Unit.INSTANCE;
    }
}
