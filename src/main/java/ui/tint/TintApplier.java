/*
 * Tints drawables from one TintSource's tint list and drawable state.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import cache.TintCache;

public final class TintApplier {
    public final TintSource state;
    public TintCache tintCache;

    public TintApplier(TintSource state) {
        this.state = state;
    }

    public final void applyTint(Drawable drawable) {
        TintSource provider = state;
        ColorStateList list = provider.tintList;
        // With no tint list the drawable is left untouched; a state the list does not match falls
        // back to its default color.
        if (list != null) {
            drawable.setTint(list.getColorForState(provider.drawableState, list.getDefaultColor()));
        }
    }
}
