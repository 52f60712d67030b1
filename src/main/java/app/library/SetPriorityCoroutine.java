/*
 * Passes LibraryRepository.priorityKey and the given PriorityEntity's value to d on a store
 * object. g builds a fresh instance through l, which carries over the same entity and keeps the
 * store, then runs n on it with the unit value.
 */
package app.library;

import entity.PriorityEntity;

public final class SetPriorityCoroutine extends E6.j_2 implements M6.e_2 {
    public Object store;

    public SetPriorityCoroutine(PriorityEntity priorityEntity, C6.c_2 continuation) {
        super(2, continuation);
        this.source = priorityEntity;
    }

    /**
     * Read only when n runs, so the value passed is the one the entity holds at that time.
     */
    public final PriorityEntity source;

    @Override
    public final Object g(Object preferences, Object continuation) {
        SetPriorityCoroutine setPriorityCoroutine = (SetPriorityCoroutine) l((C6.c_2) continuation, (K1.b_2) preferences);
        y6.q_2 unit = y6.q_2.a;
        setPriorityCoroutine.n(unit);
        return unit;
    }

    @Override
    public final C6.c_2 l(C6.c_2 continuation, Object preferences) {
        SetPriorityCoroutine setPriorityCoroutine = new SetPriorityCoroutine(this.source, continuation);
        setPriorityCoroutine.store = preferences;
        return setPriorityCoroutine;
    }

    @Override
    public final Object n(Object value) {
        l7.e_2.r(value);
        ((K1.b_2) this.store).d(LibraryRepository.priorityKey, new Integer(this.source.value));
        return y6.q_2.a;
    }
}
