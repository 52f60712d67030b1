/*
 * Holds one shared composable lambda that wraps IconComposable and is created once, when the class
 * is initialized.
 */
package app.personallist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdaHolder {
   public static final ComposableLambdaImpl iconLambda;

   static {
      iconLambda = new ComposableLambdaImpl(1826235326, false, IconComposable.INSTANCE);
   }
}
