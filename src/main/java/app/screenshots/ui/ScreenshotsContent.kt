/*
 * Each function captures its argument and returns a composable lambda for a layout slot: a card
 * body, a lazy list item, toolbar actions, a slider track, a settings title, a scaffold body or an
 * animated block. The functions share no state. Theme colors and typography are read from
 * composition locals when the lambda runs, not when the factory is called. The same factory result
 * can therefore draw in different colors under different themes.
 */
package app.screenshots.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auth.provider.HistoryRowItem
import app.cards.CardItem
import app.history.HistoryRow
import app.images.NetworkImage
import app.profile.ProfileViewModel
import app.theme2.ThemeColorsLocal
import com.nortevik.presentation.features.screenshotsviewer.ScreenshotsViewerActivity

/**
 * Card body: a tinted preview image with the title and subtitle laid over it.
 */
fun cardContent(item: CardItem): @Composable ColumnScope.() -> Unit = {
    Box {
        // The preview fills the width at a fixed 100dp height. SrcOver draws the background color
        // over the image pixels, so at alpha 0.7 about seventy percent of that color covers the
        // picture.
        NetworkImage(
            modifier = Modifier.fillMaxWidth().height(100.dp),
            url = item.imageUrl,
            colorFilter = ColorFilter.tint(
                ThemeColorsLocal.current.backgroundPrimary.copy(alpha = 0.7f),
                BlendMode.SrcOver,
            ),
        )
        // Box stacks its children in declaration order, so this column is drawn on top of the
        // image. Its 16dp padding keeps the text off the image edges.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Title and subtitle share the 14sp size and the same text color. The title stands out
            // by its SemiBold weight, and the subtitle by its 0.8 alpha.
            Text(
                text = item.title,
                color = ThemeColorsLocal.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = item.subtitle,
                color = ThemeColorsLocal.current.textPrimary.copy(alpha = 0.8f),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Lazy list item showing a single history row.
 */
fun historyRowItem(item: HistoryRowItem): @Composable LazyItemScope.() -> Unit = {
    HistoryRow(null, item)
}

/**
 * Toolbar actions of the profile screen.
 */
fun profileToolbarActions(viewModel: ProfileViewModel): @Composable RowScope.() -> Unit = {
    IconButton(onClick = viewModel::onSettingIconClicked) {
        // The method reference is bound to the view model passed to the factory, so every click
        // goes to that instance.
        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
    }
}

/**
 * Toolbar actions of the screenshots viewer.
 */
fun screenshotsToolbarActions(activity: ScreenshotsViewerActivity): @Composable RowScope.() -> Unit = {
    IconButton(onClick = { activity.finish() }) {
        // Finishing the captured activity closes the viewer. Only the activity given to the
        // factory is finished, even if the lambda is reused elsewhere.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

/**
 * Slider track drawn with the given colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun sliderTrack(colors: SliderColors): @Composable (SliderState) -> Unit = {
    SliderDefaults.Track(sliderState = it, colors = colors)
}

/**
 * Title line shown inside a settings block.
 */
fun settingsTitle(title: String): @Composable ColumnScope.() -> Unit = {
    Text(
        text = title,
        modifier = Modifier.alpha(0.8f),
        color = ThemeColorsLocal.current.textPrimary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Scaffold body listing the screenshots.
 */
fun screenshotsListBody(state: State<ScreenshotsViewerState>): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // state.value is read while the list content is built rather than when the factory is
        // called. Each rebuild therefore lists the state current at that moment.
        screenshotItems(state.value)
    }
}

/**
 * Shows [content] inside an animated visibility block.
 */
fun animatedContent(content: @Composable () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}
