/*
 * Holds LocalThemeValue, an S0_2 seeded with LocalDefaults.theme when the class loads.
 */
package app.theme;

import V.P;
import V.S0_2;

public abstract class ThemeDefaults {
    public static final S0_2 LocalThemeValue;

    static {
        LocalThemeValue = new S0_2(LocalDefaults.theme);
        new P(LocalDefaults.themeTypo);
    }
}
