package app.library;

import entity.Dimensions;

public final class SyncDimensionsCoroutine extends E6.j_2 implements M6.e_2 {
    public Object store;

    public SyncDimensionsCoroutine(Dimensions dimensions, C6.c_2 continuation) {
        super(2, continuation);
        this.source = dimensions;
    }

    public final Dimensions source;

    @Override
    public final Object g(Object preferences, Object continuation) {
        SyncDimensionsCoroutine syncDimensionsCoroutine = (SyncDimensionsCoroutine) l((C6.c_2) continuation, (K1.b_2) preferences);
        y6.q_2 unit = y6.q_2.a;
        syncDimensionsCoroutine.n(unit);
        return unit;
    }

    @Override
    public final C6.c_2 l(C6.c_2 continuation, Object preferences) {
        SyncDimensionsCoroutine syncDimensionsCoroutine = new SyncDimensionsCoroutine(this.source, continuation);
        syncDimensionsCoroutine.store = preferences;
        return syncDimensionsCoroutine;
    }

    @Override
    public final Object n(Object value) {
        // Width is written before height, as two separate writes. A null source throws before
        // either key is written.
        l7.e_2.r(value);
        K1.b_2 prefs = (K1.b_2) this.store;
        Dimensions dimensions = this.source;
        // For a 1080 by 1920 source, widthKey gets 1080 and heightKey gets 1920, both boxed as
        // Integer.
        K1.g_2 key = LibraryRepository.widthKey;
        int width = dimensions.width;
        prefs.d(key, new Integer(width));
        K1.g_2 key2 = LibraryRepository.heightKey;
        int height = dimensions.height;
        prefs.d(key2, new Integer(height));
        return y6.q_2.a;
    }
}
