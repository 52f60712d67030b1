/*
 * Draws the calendar screen from a StateFlow of CalendarState. Each new state recomposes a search
 * bar, then a pull-to-refresh box holding a lazy list where each section has a sticky date header
 * followed by its item cards. Queries and taps go out through the CalendarEventHandler, and
 * refreshes go to the fragment it holds. The loading, error and refresh indicators sit in the same
 * Box over the list and show whenever their flags are set.
 */
package app.ui.lists

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.UiAction
import app.calendar.CalendarEventHandler
import app.calendar.CalendarState
import app.calendar.CalendarUiModel
import app.calendar.refreshCalendar
import app.presentation.calendar.CalendarQueryAction
import app.ui.components.SearchComposables
import coil.compose.AsyncImage
import com.nortevik.R
import com.nortevik.presentation.features.calendar.CalendarFragment
import kotlinx.coroutines.flow.StateFlow
import ui.design.LocalAppColors

internal object CalendarComposables {
    /**
     * The calendar tab (ScreenContent kinds 17 and 18): the search bar above the schedule, one sticky
     * date header a day (LazyListBuilder's sections), pull-to-refresh.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    fun CalendarContent(modifier: Modifier?, calendarState: StateFlow<CalendarState>, handler: CalendarEventHandler) {
        // collectAsState recomposes the whole column each time the flow emits a new CalendarState;
        // every read of state below sees that latest value.
        val state by calendarState.collectAsState()
        Column((modifier ?: Modifier).fillMaxSize().background(LocalAppColors.current.background)) {
            // Keyed on handler, so the query action survives recomposition and is rebuilt only
            // when a different handler arrives.
            val queryAction = remember(handler) { CalendarQueryAction(handler, 0) }
            SearchComposables.SearchBarLayout(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), queryAction)
            // The spinner follows state.isPullDownRefreshing, so it stays up until the view model
            // emits a state with that flag cleared, whatever the lambda itself returns.
            val refreshState = rememberPullRefreshState(state.isPullDownRefreshing, {
                // DispatchLambda kind 27: the fragment's view model loads the schedule again.
                CalendarFragment.viewModelOf(handler.fragment.receiver as CalendarFragment).refresh()
            })
            Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
                // Remembered here so that refreshCalendar scrolls the very list state the
                // LazyColumn below uses.
                val listState = rememberLazyListState()
                // The effect restarts on every change of isScrollNeed, and the check skips the run
                // when it turns false, so a scroll happens only when the flag becomes true (or
                // starts true).
                LaunchedEffect(state.isScrollNeed) { if (state.isScrollNeed) handler.fragment.refreshCalendar(listState) }
                // Remembered per handler so every card gets the same lambda across recompositions;
                // a tap sends OnItemClick with the item's id only.
                val onClick = remember(handler) { { item: CalendarUiModel -> handler(UiAction.OnItemClick(item.id)) } }
                LazyColumn(Modifier.fillMaxSize(), listState) {
                    // Sections appear in list order; an empty state.list leaves the list blank,
                    // and a section with no items still shows its header.
                    for (section in state.list) {
                        stickyHeader { DateHeader(section.releaseDate) }
                        // All sections share one list, so keys must differ across sections too.
                        items(section.items.size, key = { section.items[it].hashCode() }) { index ->
                            ItemCard(Modifier.animateItem().padding(horizontal = 16.dp, vertical = 4.dp), section.items[index], onClick)
                        }
                    }
                }
                // Drawn after the LazyColumn, so these sit on top of the list; both show at once
                // if both flags are set.
                if (state.isInitialLoadingIndicatorShowing) CircularProgressIndicator(Modifier.align(Alignment.Center))
                if (state.isErrorStateShowing) Text(stringResource(R.string.error_state_title), Modifier.align(Alignment.Center))
                // Placed last so the pull indicator draws above the list and the centre
                // indicators.
                PullRefreshIndicator(state.isPullDownRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }

    @Composable
    private fun DateHeader(date: String) {
        // The header is filled with the screen background, so rows scrolling beneath a pinned
        // header are hidden rather than showing through.
        Text(
            date,
            Modifier.fillMaxWidth().background(LocalAppColors.current.background).padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }

    /** One entry (LazyItemContent type 2): poster, title, episode, then kind, score and time. */
    @Composable
    private fun ItemCard(modifier: Modifier, item: CalendarUiModel, onClick: (CalendarUiModel) -> Unit) {
        // clip comes before clickable so the touch ripple is cut to the rounded corners.
        Row(modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)).clickable { onClick(item) }) {
            AsyncImage(item.logoUrl, null, Modifier.size(56.dp, 80.dp).clip(RoundedCornerShape(6.dp)))
            Column(Modifier.padding(start = 12.dp)) {
                Text(item.name, style = MaterialTheme.typography.titleSmall)
                Text(stringResource(R.string.cell_episode, item.ongoingEpisode), style = MaterialTheme.typography.bodyMedium)
                // A null field here would print as the word null inside the line.
                Text("${item.type} · ${item.score} · ${item.time}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
