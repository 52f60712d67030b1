package com.nortevik.presentation.features.screenshotsviewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.screenshots.ScreenshotsViewModel
import app.screenshots.ScreenshotsViewerContent

/** The viewer's page, themed: [ScreenshotsViewerContent] draws it from the activity's [viewModel]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenshotsViewerActivity.ScreenshotsResultsPage(viewModel: Lazy<ScreenshotsViewModel>) {
    ScreenshotsViewerContent(this, 1)(currentComposer, 0)
}
