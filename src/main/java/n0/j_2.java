package n0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.theme.AppThemeKt;

/** The app's theme around a page, under the name the compiled-form callers use; the four leading arguments are null here. */
public final class j_2 {
    @SuppressWarnings("unchecked")
    public static void a(Object a, Object b, Object c, Object d, Object content, Composer composer, int changed) {
        AppThemeKt.AppTheme((Function2<Composer, Integer, Unit>) content, composer, 0);
    }
}
