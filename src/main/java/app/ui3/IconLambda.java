package app.ui3;

import app.functions.Function2;
import app.theme2.ThemeColors;
import app.theme2.ThemeColorsLocal;

import S.z0_2;

import V.n_2;

import y6.Unit;

public final class IconLambda implements Function2 {
    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // The icon is drawn unless the low two bits of the int argument equal 2 and composer.x()
        // returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            t0.b_2 painter = v5.f.M(2131165386, 6, composer);
            composer.S(1693237891);
            ThemeColors themeColors = (ThemeColors) composer.k(ThemeColorsLocal.local);
            composer.p(false);
            // The tint is read from ThemeColors on each run, not kept between runs.
            z0_2.a(painter, null, null, themeColors.getTint(), composer, 48, 4);
        } else {
            composer.N();
        }
        return Unit.a;
    }
}
