/*
 * Picks a content color for a given color by matching it against the ColorScheme read from
 * LocalContentColor. contentColorFor returns the paired on-color for the first scheme color equal
 * to the input, and otherwise keeps q_2.l, subject to the fallback check near the end.
 */
package app.theme;

import V.S0_2;
import androidx.compose.runtime.Composer;

import o0.q_2;

public abstract class ContentColors {
    public static final S0_2 LocalContentColor = new S0_2(LocalDefaults.colors);

    public static final long contentColorFor(long color, Composer composer) {
        composer.startReplaceGroup(-702388415);
        // LocalContentColor is seeded with LocalDefaults.colors and must carry a ColorScheme here,
        // or the cast fails.
        ColorScheme colorScheme = (ColorScheme) composer.consume(LocalContentColor);
        long contentColor = q_2.l;
        // Checks run in this order and the first match wins: if primary and surface held the same
        // value, the result would be onPrimary, never onSurface. Each variant shares its base
        // color's on-color.
        if (q_2.c(color, ((q_2) colorScheme.primary.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onPrimary.getValue()).a;
        } else if (q_2.c(color, ((q_2) colorScheme.primaryVariant.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onPrimary.getValue()).a;
        } else if (q_2.c(color, ((q_2) colorScheme.secondary.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onSecondary.getValue()).a;
        } else if (q_2.c(color, ((q_2) colorScheme.secondaryVariant.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onSecondary.getValue()).a;
        } else if (q_2.c(color, ((q_2) colorScheme.background.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onBackground.getValue()).a;
        } else if (q_2.c(color, ((q_2) colorScheme.surface.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onSurface.getValue()).a;
        } else if (q_2.c(color, ((q_2) colorScheme.error.getValue()).a)) {
            contentColor = ((q_2) colorScheme.onError.getValue()).a;
        }
        // a color value of 16 falls back to the value provided by the local
        if (contentColor == 16) {
            contentColor = ((q_2) composer.consume(ContentDefaults.LocalContentAlpha)).a;
        }
        // No path returns early, so the group opened at the top is always closed here.
        composer.endReplaceGroup();
        return contentColor;
    }
}
