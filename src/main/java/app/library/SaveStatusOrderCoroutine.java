/*
 * Writes the status order list into preferences as one string. invoke makes a fresh instance
 * through create, which carries over the list and keeps the MutablePreferences in store, then runs
 * invokeSuspend on it with Unit and returns Unit.
 */
package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import app.preferences.SettingsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class SaveStatusOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create sets it; invokeSuspend reads it, so only instances made by create can run.
     */
    public Object store;

    public SaveStatusOrderCoroutine(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    /**
     * Elements become text through toString because the transform is null; items ["A", "B", "C"]
     * are stored as "A,B,C".
     */
    public final ArrayList items;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveStatusOrderCoroutine saveStatusOrderCoroutine = (SaveStatusOrderCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveStatusOrderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // The copy holds the same list object, not a snapshot, so changes made before invokeSuspend
        // runs reach the stored string.
        SaveStatusOrderCoroutine saveStatusOrderCoroutine = new SaveStatusOrderCoroutine(this.items, continuation);
        saveStatusOrderCoroutine.store = preferences;
        return saveStatusOrderCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failed Result before anything is written. With limit -1 the join never
        // truncates, so "..." is not used.
        ResultKt.throwOnFailure(value);
        // Stores the items as one comma-separated string.
        ((MutablePreferences) this.store).set(SettingsStore.statusOrderKey, CollectionsKt.joinToString(this.items, ",", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
