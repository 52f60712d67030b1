package app.dispatch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.screenshots.ScreenshotsViewerCallback
import app.screenshots.store.ScreenshotsState
import com.nortevik.R
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity
import toolbar.AppToolbars

/**
 * The screenshots viewer's toolbar, kind 3 of [ScreenComposable] (which stays out of the compile
 * until its other kinds' classes exist): the "i/n" counter over a dimmed bar, close and share.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenshotsToolbar(activity: ScreenshotsViewerActivity, state: State<Any?>) {
    val viewerState = state.value as ScreenshotsState
    val counter = "${viewerState.currentIndex + 1}/${viewerState.screenshots.size}"
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color(687865856),
        navigationIconContentColor = Color.White,
        titleContentColor = Color.White,
        actionIconContentColor = Color.White,
    )
    AppToolbars.AppToolbar(counter, colors, ScreenshotsViewerCallback(activity, 1)) {
        IconButton(onClick = { ScreenshotsViewerCallback(activity, 2)() }) {
            Icon(painterResource(R.drawable.ic_share), contentDescription = null)
        }
    }
}
