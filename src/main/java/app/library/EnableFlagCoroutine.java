/*
 * Passes LibraryRepository.enabledKey and Boolean.TRUE to d on a store object: g builds a fresh
 * instance through l, which keeps the store, then runs n on it with the unit value.
 */
package app.library;

public final class EnableFlagCoroutine extends E6.j_2 implements M6.e_2 {
    public Object store;

    public EnableFlagCoroutine(int i, C6.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        EnableFlagCoroutine enableFlagCoroutine = (EnableFlagCoroutine) l((C6.c_2) continuation, (K1.b_2) preferences);
        y6.q_2 unit = y6.q_2.a;
        enableFlagCoroutine.n(unit);
        return unit;
    }

    @Override
    public final C6.c_2 l(C6.c_2 continuation, Object preferences) {
        // The new instance always gets 2, whatever i this one was built with.
        EnableFlagCoroutine enableFlagCoroutine = new EnableFlagCoroutine(2, continuation);
        enableFlagCoroutine.store = preferences;
        return enableFlagCoroutine;
    }

    @Override
    public final Object n(Object value) {
        l7.e_2.r(value);
        ((K1.b_2) this.store).d(LibraryRepository.enabledKey, Boolean.TRUE);
        return y6.q_2.a;
    }
}
