/*
 * Saves the dark theme flag in the settings preferences as a Boolean under darkThemeKey. Each run
 * goes invoke, then create, then invokeSuspend: create makes a copy bound to the
 * MutablePreferences, and invokeSuspend writes that one key.
 */
package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import app.preferences.SettingsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetDarkThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create sets it; calling invokeSuspend on an instance that did not come from
     * create fails on the write.
     */
    public Object store;

    public SetDarkThemeCoroutine(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // invoke builds a fresh instance for the given preferences and runs it at once, always
        // returning unit.
        SetDarkThemeCoroutine setDarkThemeCoroutine = (SetDarkThemeCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setDarkThemeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Carrying enabled over makes the copy write the same value as this instance.
        SetDarkThemeCoroutine setDarkThemeCoroutine = new SetDarkThemeCoroutine(this.enabled, continuation);
        setDarkThemeCoroutine.store = preferences;
        return setDarkThemeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // throwOnFailure rethrows only when given a failed Result; invoke passes Unit, so here it
        // never throws.
        ResultKt.throwOnFailure(value);
        ((MutablePreferences) this.store).set(SettingsStore.darkThemeKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
