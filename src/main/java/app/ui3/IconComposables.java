/*
 * Shares one ComposableLambdaImpl that wraps IconLambda.INSTANCE under a fixed key.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconComposables {
    public static final ComposableLambdaImpl iconComposable = new ComposableLambdaImpl(-1594728291, false, IconLambda.INSTANCE);
}
