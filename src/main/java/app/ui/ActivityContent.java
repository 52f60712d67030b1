/*
 * A Compose content lambda, written as a Java Function3, that draws the screenshots viewer's
 * toolbar for the activity and state it was built with.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.dispatch.ScreenshotsToolbarKt;
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable content of an activity's page, called with (scope, composer, changed); kind 3 is the screenshots viewer's toolbar. */
public final class ActivityContent implements Function3<Object, Object, Object, Object> {
    private final int kind;
    private final ScreenshotsViewerActivity activity;
    private final State<Object> state;

    public ActivityContent(int kind, ScreenshotsViewerActivity activity, State<Object> state) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope and changed arguments are not passed on. A changed mask of 0 makes the toolbar
        // compare its arguments itself.
        ScreenshotsToolbarKt.ScreenshotsToolbar(activity, state, (Composer) composer, 0);
        // The Kotlin Unit return type requires the Unit singleton to be returned from Java.
        return Unit.INSTANCE;
    }
}
