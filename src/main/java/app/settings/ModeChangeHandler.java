package app.settings;

import effect.AuthEffect;
import effect.ToggleEffect;

/**
 * On a toggle effect, passes mode 2 when it is enabled and mode 1 otherwise.
 */
public final class ModeChangeHandler implements Z6.g_2 {

    public static final ModeChangeHandler INSTANCE = new ModeChangeHandler();

    @Override
    public final Object a(Object value, C6.c_2 continuation) {
        AuthEffect effect = (AuthEffect) value;
        // Other effects are ignored. A value that is not an AuthEffect already fails the cast
        // above.
        if (effect instanceof ToggleEffect) {
            g.l_2.k(((ToggleEffect) effect).enabled ? 2 : 1);
        }
        return y6.q_2.a;
    }
}
