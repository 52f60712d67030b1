/*
 * A suspend block for a preferences edit that saves a NotificationTime's hour and minute in the
 * settings store. invoke passes the MutablePreferences to create, which builds a fresh instance
 * bound to them. invoke then runs that instance's invokeSuspend at once. The time given to the
 * constructor is carried into every copy.
 */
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

public final class SaveNotificationTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stays null on an instance made by the constructor, so only instances from create can run
     * invokeSuspend.
     */
    public Object store;

    public SaveNotificationTimeCoroutine(NotificationTime time, Continuation continuation) {
        super(2, continuation);
        this.source = time;
    }

    public final NotificationTime source;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Preferences that are not MutablePreferences fail this cast before anything is written.
        SaveNotificationTimeCoroutine saveNotificationTimeCoroutine = (SaveNotificationTimeCoroutine) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; invoke returns Unit whatever it yields.
        saveNotificationTimeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveNotificationTimeCoroutine saveNotificationTimeCoroutine = new SaveNotificationTimeCoroutine(this.source, continuation);
        saveNotificationTimeCoroutine.store = preferences;
        return saveNotificationTimeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The hour is written before the minute, as two separate writes. A null source throws
        // before either key is written.
        ResultKt.throwOnFailure(value);
        MutablePreferences prefs = (MutablePreferences) this.store;
        NotificationTime time = this.source;
        // For 08:30, notificationHourKey gets 8 and notificationMinuteKey gets 30, both boxed as
        // Integer.
        Preferences.Key hourKey = SettingsStore.notificationHourKey;
        int hour = time.getHour();
        prefs.set(hourKey, new Integer(hour));
        Preferences.Key minuteKey = SettingsStore.notificationMinuteKey;
        int minute = time.getMinute();
        prefs.set(minuteKey, new Integer(minute));
        return Unit.INSTANCE;
    }
}
