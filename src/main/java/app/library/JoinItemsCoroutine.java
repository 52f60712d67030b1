package app.library;

import java.util.ArrayList;

public final class JoinItemsCoroutine extends E6.j_2 implements M6.e_2 {
    public Object store;

    public JoinItemsCoroutine(ArrayList arrayList, C6.c_2 continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    public final ArrayList items;

    @Override
    public final Object g(Object preferences, Object continuation) {
        JoinItemsCoroutine joinItemsCoroutine = (JoinItemsCoroutine) l((C6.c_2) continuation, (K1.b_2) preferences);
        y6.q_2 unit = y6.q_2.a;
        joinItemsCoroutine.n(unit);
        return unit;
    }

    @Override
    public final C6.c_2 l(C6.c_2 continuation, Object preferences) {
        // The copy holds the same list object, not a snapshot, so changes made before n runs reach
        // the stored string.
        JoinItemsCoroutine joinItemsCoroutine = new JoinItemsCoroutine(this.items, continuation);
        joinItemsCoroutine.store = preferences;
        return joinItemsCoroutine;
    }

    @Override
    public final Object n(Object value) {
        // Once the items are joined, an item that contains a comma looks the same as two items.
        l7.e_2.r(value);
        // Stores the items as one comma-separated string.
        ((K1.b_2) this.store).d(LibraryRepository.itemsKey, z6.l_2.L(this.items, ",", null, null, null, 62));
        return y6.q_2.a;
    }
}
