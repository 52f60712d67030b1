/*
 * Holds a fixed palette of twelve colors plus a light flag, each wrapped in an e0_2 paired with
 * Q_2.v, and prints them in a set order. The constructor wraps each raw long in a q_2, and
 * toString unwraps them again through getValue() and the a field. Both ends therefore rely on the
 * wrappers still holding q_2 values, and a Boolean for isLight.
 */
package app.theme;

import V.Q_2;
import V.e0_2;

import o0.q_2;

public final class ColorScheme {
    public final e0_2 background;
    public final e0_2 error;
    public final e0_2 isLight;
    public final e0_2 onBackground;
    public final e0_2 onError;
    public final e0_2 onPrimary;
    public final e0_2 onSecondary;
    public final e0_2 onSurface;
    public final e0_2 primary;
    public final e0_2 primaryVariant;
    public final e0_2 secondary;
    public final e0_2 secondaryVariant;
    public final e0_2 surface;

    /**
     * Arguments run main colors first and then the on-colors, which differs from the alphabetical
     * field order above; a caller who swaps two longs gets no compile error, since all twelve
     * share one type.
     */
    public ColorScheme(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError) {
        this.primary = new e0_2(new q_2(primary), Q_2.v);
        this.primaryVariant = new e0_2(new q_2(primaryVariant), Q_2.v);
        this.secondary = new e0_2(new q_2(secondary), Q_2.v);
        this.secondaryVariant = new e0_2(new q_2(secondaryVariant), Q_2.v);
        this.background = new e0_2(new q_2(background), Q_2.v);
        this.surface = new e0_2(new q_2(surface), Q_2.v);
        this.error = new e0_2(new q_2(error), Q_2.v);
        this.onPrimary = new e0_2(new q_2(onPrimary), Q_2.v);
        this.onSecondary = new e0_2(new q_2(onSecondary), Q_2.v);
        this.onBackground = new e0_2(new q_2(onBackground), Q_2.v);
        this.onSurface = new e0_2(new q_2(onSurface), Q_2.v);
        this.onError = new e0_2(new q_2(onError), Q_2.v);
        // isLight has no constructor parameter, so every instance starts with it set to true.
        this.isLight = new e0_2(Boolean.TRUE, Q_2.v);
    }

    @Override
    public final String toString() {
        // Each call below is given one color value, the builder and the label of the following
        // field, so the primary label sits in this starting text and the last call carries the
        // isLight label; moving a field means moving its label to the call before it.
        StringBuilder sb = new StringBuilder("Colors(primary=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.primary.getValue()).a, sb, ", primaryVariant=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.primaryVariant.getValue()).a, sb, ", secondary=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.secondary.getValue()).a, sb, ", secondaryVariant=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.secondaryVariant.getValue()).a, sb, ", background=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.background.getValue()).a, sb, ", surface=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.surface.getValue()).a, sb, ", error=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.error.getValue()).a, sb, ", onPrimary=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.onPrimary.getValue()).a, sb, ", onSecondary=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.onSecondary.getValue()).a, sb, ", onBackground=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.onBackground.getValue()).a, sb, ", onSurface=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.onSurface.getValue()).a, sb, ", onError=");
        com.google.android.gms.measurement.internal.a_2.t(((q_2) this.onError.getValue()).a, sb, ", isLight=");
        // isLight is read back as a Boolean and appended as true or false just before the closing
        // parenthesis.
        sb.append(((Boolean) this.isLight.getValue()).booleanValue());
        sb.append(')');
        return sb.toString();
    }
}
