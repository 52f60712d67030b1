package app.personallist;

import d0.d_2;

public abstract class IconLambdaHolder {
   public static final d_2 iconLambda;

   static {
      // Built once at class load and shared by every caller.
      iconLambda = new d_2(1826235326, IconComposable.INSTANCE, false);
   }
}
