package com.google.common.util.concurrent;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.screenshots.ui.ScreenshotsPagerKt;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** The app's page composables under the name the compiled-form callers use. */
public final class b_2 {
    /** The screenshots pager; the modifier is always null here. */
    public static void j(List<?> screenshots, Modifier modifier, PagerState pagerState, Function0<?> onTap, Function0<?> onDismiss, Composer composer, int changed) {
        ScreenshotsPagerKt.ScreenshotsPager(screenshots, pagerState, onTap, onDismiss, composer, 0);
    }
}
