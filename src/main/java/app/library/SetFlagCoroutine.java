package app.library;

public final class SetFlagCoroutine extends E6.j_2 implements M6.e_2 {
    public Object store;

    public SetFlagCoroutine(boolean enabled, C6.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final Object g(Object preferences, Object continuation) {
        // g builds a fresh instance for the given preferences and runs it at once, always
        // returning unit.
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) l((C6.c_2) continuation, (K1.b_2) preferences);
        y6.q_2 unit = y6.q_2.a;
        setFlagCoroutine.n(unit);
        return unit;
    }

    @Override
    public final C6.c_2 l(C6.c_2 continuation, Object preferences) {
        // Carrying enabled over makes the copy write the same value as this instance.
        SetFlagCoroutine setFlagCoroutine = new SetFlagCoroutine(this.enabled, continuation);
        setFlagCoroutine.store = preferences;
        return setFlagCoroutine;
    }

    @Override
    public final Object n(Object value) {
        l7.e_2.r(value);
        ((K1.b_2) this.store).d(LibraryRepository.flagKey, Boolean.valueOf(this.enabled));
        return y6.q_2.a;
    }
}
