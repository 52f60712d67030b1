/*
 * Draws the personal lists from the view model's uiState. The top row holds the search bar, which
 * calls search, and a sort button. That button's menu is opened and closed through StateLambda on
 * a remembered flag and calls sort with one of the SORTS keys. Below, a pull-to-refresh box shows
 * the status filter chips (except while loading), an empty hint, an error text or a spinner, and
 * then the rates, whose rows call onClick and increment. The state's status, finished and
 * refreshing values pick which of these show.
 */
package com.nortevik.presentation.features.personallist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.anime.entity.UserRateEntity
import app.personallist.ErrorState
import app.personallist.LoadState
import app.personallist.NoneState
import app.personallist.PersonalListViewModel
import app.personallist.StateLambda
import app.ui.components.SearchComposables
import coil.compose.AsyncImage
import com.nortevik.R
import ui.design.LocalAppColors

/** The sort orders of the menu and their labels. */
private val SORTS = listOf(
    "name" to R.string.personal_list_select_order_name, "progress" to R.string.personal_list_select_order_progress,
    "score" to R.string.personal_list_select_order_score, "episodes" to R.string.personal_list_select_order_episodes,
)

/**
 * The personal lists (ScreenContent kind 3, SheetContentLambda case 0): search and sort above the
 * pull-refresh box with the status chips, the empty hint, the error view, the loader and the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Screen(viewModel: PersonalListViewModel) {
    // The by delegate recomposes the screen whenever uiState emits.
    val state by viewModel.uiState.collectAsState()
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            SearchComposables.SearchBarLayout(Modifier.weight(1f), viewModel::search, R.string.personal_list_search_placeholder_hint)
            // The menu's open flag lives only in composition. remember keeps it across
            // recompositions, but it is not saved, so it starts closed again when the row is
            // recreated.
            val sorting = remember { mutableStateOf(false) }
            Box {
                // IconLambdaHolder's icon: the sort menu, opened and closed by StateLambda kinds 1 and 0.
                IconButton({ StateLambda(sorting, 1).invoke() }) { Icon(painterResource(R.drawable.ic_filter_action), stringResource(R.string.personal_list_select_order_name), tint = colors.text) }
                // The menu's visibility is read from sorting.value, and dismissing it runs the
                // closing StateLambda.
                DropdownMenu(sorting.value, { StateLambda(sorting, 0).invoke() }) {
                    // A pick closes the menu first and then asks the view model to sort by that
                    // entry's key, e.g. "score".
                    for ((sort, label) in SORTS) DropdownMenuItem({ Text(stringResource(label)) }, { StateLambda(sorting, 0).invoke(); viewModel.sort(sort) })
                }
            }
        }
        // The indicator follows refreshing, and a pull calls viewModel.refresh.
        val refreshState = rememberPullRefreshState(state.refreshing, viewModel::refresh)
        Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
            Column(Modifier.fillMaxSize()) {
                // The chips hide for any LoadState, checked by type, while the other states are
                // compared against their single INSTANCE.
                if (state.status !is LoadState) LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    // A chip is selected when its name equals selectedFilter, and a tap requests
                    // that status by its name.
                    items(state.filters) { chip ->
                        FilterChip(chip.name == state.selectedFilter, { viewModel.requestStatus(chip.name) }, { Text(chip.text) }, Modifier.padding(start = 8.dp))
                    }
                }
                // The hint needs all three: no items, a NoneState status and finished, so it does
                // not show during a load or after an error.
                if (state.items.isEmpty() && state.status == NoneState.INSTANCE && state.finished) {
                    Text(stringResource(R.string.personal_list_empty_state), Modifier.padding(16.dp, 4.dp), color = colors.text)
                }
                when {
                    // when picks at most one: the error text takes precedence over the spinner,
                    // which shows while finished is false.
                    state.status == ErrorState.INSTANCE -> Text(stringResource(R.string.error_state_title), Modifier.padding(16.dp), color = colors.text)
                    !state.finished -> Box(Modifier.fillMaxWidth(), Alignment.Center) { CircularProgressIndicator() }
                }
                // The list is drawn in every state, below any hint, error or spinner above it.
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keying by rate id lets rows keep their state when the list reorders, e.g.
                    // after a sort; LazyColumn throws if two items share a key.
                    items(state.items, key = { it.id }) { Item(it, viewModel::onClick, viewModel::increment) }
                }
            }
            PullRefreshIndicator(state.refreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/** One rate: poster, title, watched of all episodes, and +1 episode. */
@Composable
private fun Item(rate: UserRateEntity, onClick: (UserRateEntity) -> Unit, onIncrement: (UserRateEntity) -> Unit) {
    // anime may be null, in which case the row has no poster, an empty title and a total of 0.
    val anime = rate.anime
    // clickable comes before padding, so the padded area is part of the tap target too.
    Row(Modifier.fillMaxWidth().clickable { onClick(rate) }.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(anime?.image?.url, null, Modifier.size(48.dp, 68.dp).clip(RoundedCornerShape(6.dp)))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            // The title is russianName, or name when russianName is empty, or "" when either anime
            // or russianName is null.
            Text(anime?.russianName?.ifEmpty { anime.name } ?: "", color = LocalAppColors.current.text)
            // For example, 5 of 12 episodes reads "5 / 12", and a rate with no anime reads "5 /
            // 0".
            Text("${rate.episodes} / ${anime?.episodes ?: 0}", color = LocalAppColors.current.text)
        }
        // This +1 shows at any progress, even when every episode has been watched.
        TextButton({ onIncrement(rate) }) { Text("+1") }
    }
}
