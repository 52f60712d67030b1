/*
 * Draws the history screen from the history view model's state flow. A toolbar row holds the title
 * and a back button that goes through the activity's back dispatcher. Below it a pull-to-refresh
 * box stacks the first-load spinner, the error and empty placeholders, the list and the refresh
 * indicator, and each is shown by its own state flag. A pull calls refresh, and the list is handed
 * loadMore for its next pages.
 */
package com.nortevik.presentation.features.history

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.history.HistoryList
import app.placeholder.EmptyPlaceholder
import app.placeholder.ErrorPlaceholder
import com.nortevik.R
import history.HistoryViewModel
import ui.design.LocalAppColors

/**
 * The history screen (ScreenContent kinds 0 and 1, HistoryContent variant 0): the toolbar with back,
 * then pull-to-refresh over the first-load spinner, the error and empty placeholders and the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Screen(viewModel: HistoryViewModel) {
    // The by delegate recomposes the screen whenever the flow emits a new state.
    val state by viewModel.viewState.collectAsState()
    val back = LocalOnBackPressedDispatcherOwner.current
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // With no dispatcher owner in composition, the safe calls make the tap do nothing.
            IconButton({ back?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = LocalAppColors.current.text)
            }
            Text(stringResource(R.string.history_toolbar_title), color = LocalAppColors.current.text, fontSize = 20.sp)
        }
        // The indicator follows isPullDownRefreshing, and a pull calls viewModel.refresh.
        val refreshState = rememberPullRefreshState(state.isPullDownRefreshing, viewModel::refresh)
        Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
            // The spinner shows only on a first load, which needs three things: nothing listed
            // yet, the empty state off, and the initial-loading flag on.
            if (state.list.isEmpty() && !state.isEmptyStateShowing && state.isInitialLoadingIndicatorShowing) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).padding(top = 16.dp))
            }
            // Each flag is checked on its own, so more than one of the error, empty and list views
            // can show when the state sets several of them.
            if (state.isErrorStateShowing) ErrorPlaceholder(Modifier.align(Alignment.Center))
            if (state.isEmptyStateShowing) EmptyPlaceholder(Modifier.align(Alignment.Center))
            // The list gets hasNextPage and isScrollNeed to decide on paging and scrolling.
            if (state.list.isNotEmpty()) HistoryList(null, state.list, state.hasNextPage, state.isScrollNeed, viewModel::loadMore)
            // It is drawn last, so the indicator lies on top of whatever the box shows.
            PullRefreshIndicator(state.isPullDownRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
