package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import app.preferences.SettingsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    public SetFlagCoroutine(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // g builds a fresh instance for the given preferences and runs it at once, always
        // returning unit.
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Carrying enabled over makes the copy write the same value as this instance.
        SetFlagCoroutine setFlagCoroutine = new SetFlagCoroutine(this.enabled, continuation);
        setFlagCoroutine.store = preferences;
        return setFlagCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        ((MutablePreferences) this.store).set(SettingsStore.flagKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
