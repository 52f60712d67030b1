package app.ui3;

import d0.d_2;

public abstract class IconComposables {
    /**
     * Wraps the stateless IconLambda singleton, so every use shares one lambda instance.
     */
    public static final d_2 iconComposable = new d_2(-1594728291, IconLambda.INSTANCE, false);
}
