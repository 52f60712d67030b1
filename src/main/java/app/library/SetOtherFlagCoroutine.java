package app.library;

public final class SetOtherFlagCoroutine extends E6.j_2 implements M6.e_2 {
    public Object store;

    public SetOtherFlagCoroutine(boolean enabled, C6.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final Object g(Object preferences, Object continuation) {
        // Preferences not of type K1.b_2 fail this cast before any instance is built or run.
        SetOtherFlagCoroutine setOtherFlagCoroutine = (SetOtherFlagCoroutine) l((C6.c_2) continuation, (K1.b_2) preferences);
        y6.q_2 unit = y6.q_2.a;
        setOtherFlagCoroutine.n(unit);
        return unit;
    }

    @Override
    public final C6.c_2 l(C6.c_2 continuation, Object preferences) {
        SetOtherFlagCoroutine setOtherFlagCoroutine = new SetOtherFlagCoroutine(this.enabled, continuation);
        setOtherFlagCoroutine.store = preferences;
        return setOtherFlagCoroutine;
    }

    @Override
    public final Object n(Object value) {
        // This writes under otherFlagKey, not flagKey, so this class and SetFlagCoroutine keep
        // separate values.
        l7.e_2.r(value);
        ((K1.b_2) this.store).d(LibraryRepository.otherFlagKey, Boolean.valueOf(this.enabled));
        return y6.q_2.a;
    }
}
