package E;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** rememberPagerState under the name the compiled-form callers use: first page 0, no offset. */
public final class M_2 {
    @SuppressWarnings("unchecked")
    public static PagerState b(Function0<?> pageCount, Composer composer) {
        return PagerStateKt.rememberPagerState(0, 0f, (Function0<Integer>) pageCount, composer, 0, 3);
    }
}
