/*
 * Holds the y_2 that contentColorFor consumes when its result needs the fallback color.
 */
package app.theme;

import V.y_2;

public abstract class ContentDefaults {
    public static final y_2 LocalContentAlpha = new y_2(LocalDefaults.contentColor);
}
