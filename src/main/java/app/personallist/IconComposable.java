/*
 * A composable body that draws one icon: it gets a painter from v5.f.M, reads the icon color from
 * the app colors provided through the composition and passes both to z0_2.a. When the composer
 * allows skipping and nothing changed, it draws nothing and returns Unit.
 */
package app.personallist;

import S.z0_2;

import androidx.compose.runtime.Composer;

import ui.design.AppColors;
import ui.design.AppDesignKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t0.b_2;

public final class IconComposable implements Function2 {
   public static final IconComposable INSTANCE = new IconComposable();

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      // Skips drawing when nothing changed and the composer allows skipping.
      if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         b_2 painter = v5.f.M(2131165358, 6, composer);
         // The replace group brackets the read of the composition-local colors, so the composer
         // tracks that read as a group of its own.
         composer.startReplaceGroup(1693237891);
         AppColors colors = (AppColors)composer.consume(AppDesignKt.getLocalAppColors());
         composer.endReplaceGroup();
         z0_2.a(painter, null, null, colors.getIconColor(), composer, 48, 4);
      }

      return Unit.INSTANCE;
   }
}
