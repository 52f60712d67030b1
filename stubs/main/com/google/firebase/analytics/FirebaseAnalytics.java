// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry does not serve:
// it records the events it is given, in order, in place of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events logged so far: name and parameters. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** The side that takes the events, which the app also calls directly (analytics.a.c(...)). */
    public final Recorder a = new Recorder();

    public void logEvent(String name, Bundle params) {
        a.c(null, name, params, false, true, null);
    }

    public final class Recorder {
        /** Records the event [name] with [params]; the origin, the two flags and the time are not used here. */
        public void c(String origin, String name, Bundle params, boolean custom, boolean checkParams, Long timestamp) {
            events.add(new Pair<>(name, params));
        }
    }
}
