/*
 * Saves whether notifications are on in the settings preferences under notificationsEnabledKey.
 * invoke lets create build a copy that carries enabled and holds the given preferences in store.
 * It then runs that copy's invokeSuspend directly and returns Unit without suspending.
 */
package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import app.preferences.SettingsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetNotificationsEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; the instance that invoke is called on keeps its own store untouched.
     */
    public Object store;

    public SetNotificationsEnabledCoroutine(boolean enabled, Continuation continuation) {
        // Arity 2 matches Function2: the preferences and the continuation.
        super(2, continuation);
        this.enabled = enabled;
    }

    public final boolean enabled;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Preferences not of type MutablePreferences fail this cast before any instance is built or run.
        SetNotificationsEnabledCoroutine setNotificationsEnabledCoroutine = (SetNotificationsEnabledCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is ignored; the caller always gets Unit.
        setNotificationsEnabledCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Each call builds a new instance, so one SetNotificationsEnabledCoroutine can be invoked
        // many times with different preferences.
        SetNotificationsEnabledCoroutine setNotificationsEnabledCoroutine = new SetNotificationsEnabledCoroutine(this.enabled, continuation);
        setNotificationsEnabledCoroutine.store = preferences;
        return setNotificationsEnabledCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // This writes under notificationsEnabledKey, not darkThemeKey, so this class and SetDarkThemeCoroutine keep
        // separate values.
        ResultKt.throwOnFailure(value);
        ((MutablePreferences) this.store).set(SettingsStore.notificationsEnabledKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
