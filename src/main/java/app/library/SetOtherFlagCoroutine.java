package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import app.preferences.SettingsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetOtherFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    public SetOtherFlagCoroutine(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Preferences not of type MutablePreferences fail this cast before any instance is built or run.
        SetOtherFlagCoroutine setOtherFlagCoroutine = (SetOtherFlagCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setOtherFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetOtherFlagCoroutine setOtherFlagCoroutine = new SetOtherFlagCoroutine(this.enabled, continuation);
        setOtherFlagCoroutine.store = preferences;
        return setOtherFlagCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // This writes under otherFlagKey, not flagKey, so this class and SetFlagCoroutine keep
        // separate values.
        ResultKt.throwOnFailure(value);
        ((MutablePreferences) this.store).set(SettingsStore.otherFlagKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
