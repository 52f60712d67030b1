package V;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/** Compose runtime calls under the names the compiled-form callers use. */
public final class b_2 {
    /** Updater.set: applies [block] to the node when [value] is new or changed. */
    public static <N, T> void w(Function2<N, T, Unit> block, Composer composer, T value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** collectAsState */
    public static <T> State<T> l(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** LaunchedEffect(key, block); [block] is a suspend (CoroutineScope) -> Unit. */
    @SuppressWarnings("unchecked")
    public static void f(Object block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
