package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import app.preferences.SettingsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.anime.entity.NotificationTime;
import androidx.datastore.preferences.core.Preferences;

public final class SyncDimensionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    public SyncDimensionsCoroutine(NotificationTime dimensions, Continuation continuation) {
        super(2, continuation);
        this.source = dimensions;
    }

    public final NotificationTime source;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SyncDimensionsCoroutine syncDimensionsCoroutine = (SyncDimensionsCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        syncDimensionsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SyncDimensionsCoroutine syncDimensionsCoroutine = new SyncDimensionsCoroutine(this.source, continuation);
        syncDimensionsCoroutine.store = preferences;
        return syncDimensionsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Width is written before height, as two separate writes. A null source throws before
        // either key is written.
        ResultKt.throwOnFailure(value);
        MutablePreferences prefs = (MutablePreferences) this.store;
        NotificationTime dimensions = this.source;
        // widthKey and heightKey are the notification time's hour and minute: for 08:30,
        // widthKey gets 8 and heightKey gets 30, both boxed as Integer.
        Preferences.Key key = SettingsStore.widthKey;
        int width = dimensions.getHour();
        prefs.set(key, new Integer(width));
        Preferences.Key key2 = SettingsStore.heightKey;
        int height = dimensions.getMinute();
        prefs.set(key2, new Integer(height));
        return Unit.INSTANCE;
    }
}
