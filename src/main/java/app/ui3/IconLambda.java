/*
 * Composes a tinted icon: it loads a painter for one drawable resource id and passes it, with the
 * tint from the current AppColors, to z0_2.a, or skips its group when the check allows.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import ui.design.AppColors;
import ui.design.AppDesignKt;

import S.z0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class IconLambda implements Function2 {
    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is drawn unless the low two bits of the int argument equal 2 and composer.getSkipping()
        // returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            t0.b_2 painter = v5.f.M(2131165386, 6, composer);
            composer.startReplaceGroup(1693237891);
            // The AppColors lookup sits in its own replace group, opened and closed around the
            // consume.
            AppColors themeColors = (AppColors) composer.consume(AppDesignKt.getLocalAppColors());
            composer.endReplaceGroup();
            z0_2.a(painter, null, null, themeColors.getTint(), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned on both paths.
        return Unit.INSTANCE;
    }
}
