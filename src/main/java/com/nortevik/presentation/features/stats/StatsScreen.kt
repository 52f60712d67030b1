/*
 * Shows the statistics list from the view model: a toolbar with back, then a spinner while the
 * list is null, or a scrolling column that draws each item by its type. Headers become bold
 * titles. Status and score blocks share Counts, which draws each entry's name and count text over
 * a bar sized by its share of the block's total.
 */
package com.nortevik.presentation.features.stats

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ScoreStatsUiModel
import app.model.StatsHeaderUiModel
import app.model.StatsItemUiModel
import app.model.StatusStatsUiModel
import com.nortevik.R
import stats.StatsViewModel
import ui.design.LocalAppColors

/** The statistics screen (StatsPage): the toolbar with back, then each block under its header. */
@Composable
fun StatsPage(viewModel: StatsViewModel) {
    // A null value means the list has not arrived yet; an empty list draws an empty scroll column
    // under the toolbar.
    val items by viewModel.viewState.collectAsState()
    val back = LocalOnBackPressedDispatcherOwner.current
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back goes through the activity's back dispatcher, so any enabled callbacks
            // registered there handle it. With no owner in composition the tap does nothing.
            IconButton({ back?.onBackPressedDispatcher?.onBackPressed() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = colors.text) }
            Text(stringResource(R.string.stats_toolbar_title), color = colors.text, fontSize = 20.sp)
        }
        // return@Column ends the column's content with the spinner when the list is null, so the
        // scroll column below is not built then.
        val list = items ?: return@Column Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            for (item in list) {
                // An item of a type not listed here matches no branch and draws nothing.
                when (item) {
                    is StatsHeaderUiModel -> Text(item.title, Modifier.padding(top = 16.dp, bottom = 8.dp), colors.text, 18.sp, fontWeight = FontWeight.Bold)
                    is StatusStatsUiModel -> Counts(item.total, item.items)
                    is ScoreStatsUiModel -> Counts(item.total, item.items)
                }
            }
        }
    }
}

/** Each count with a bar in proportion to the block's total (as AppUtils.ScoreChart draws them). */
@Composable
private fun Counts(total: Int, items: List<StatsItemUiModel>) = Column {
    val colors = LocalAppColors.current
    // For each item, a name and count row comes first, then an 8 dp rounded track in the text
    // colour at 15% alpha with a solid fill on top.
    for (item in items) {
        Row(Modifier.padding(vertical = 4.dp)) {
            Text(item.name, Modifier.weight(1f), colors.text, 15.sp)
            Text(item.countText, color = colors.text, fontSize = 15.sp)
        }
        Box(Modifier.height(8.dp).fillMaxWidth().clip(RoundedCornerShape(4.dp)).background(colors.text.copy(alpha = 0.15f))) {
            // The fill fraction is count over total, so a count of 3 out of 12 fills a quarter of
            // the track. A total of 0 gives 0, which avoids dividing by zero.
            Box(Modifier.fillMaxHeight().fillMaxWidth(if (total == 0) 0f else item.count.toFloat() / total).background(colors.text))
        }
    }
}
