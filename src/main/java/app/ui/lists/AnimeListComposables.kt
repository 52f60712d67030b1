/*
 * The search tab's Compose list: a query field that reports each edit, a filter button, and a
 * two-column grid of results. The grid asks for the next page when its last item comes into view
 * and returns to the top when the filters change. Query edits and list actions go through
 * AnimeListCallbacks built from the callback. A tap on a result is emitted as an open effect on
 * the filter view model's events.
 */
package app.ui.lists

import actions.ListAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.animelist.ui.AnimeListCallbacks
import app.pager.ItemSelectCallback
import app.presentation.animelist.AnimeListCallback
import app.ui4.ScreenHelpers
import coil.compose.AsyncImage
import com.nortevik.R
import com.nortevik.presentation.features.animelist.AnimeListFragment
import events.AuthEffect
import listscreen.AnimeListState

/** The search tab's list: the search bar, the filter button and the result grid, paged at its end. */
object AnimeListComposables {
    @Composable
    fun AnimeListContent(modifier: Modifier?, state: AnimeListState, callback: AnimeListCallback) {
        // Kind 0 receives query strings and kind 1 receives list actions. Remembering them by
        // callback keeps the same handlers across recompositions.
        val onQuery = remember(callback) { AnimeListCallbacks(callback, 0) }
        val onAction = remember(callback) { AnimeListCallbacks(callback, 1) }
        // A result opens through the filter's events, whose collector (kind 1) logs it before navigating.
        val onSelect = remember(callback) { ItemSelectCallback({ AnimeListFragment.getFilterViewModel(callback.fragment).uiEvents.tryEmit(AuthEffect.Open(it.id, it.title)) }, 0) }
        // The field keeps its own text, seeded once from the filters. Later changes to
        // state.filters.query do not overwrite it while it stays in composition.
        var query by remember { mutableStateOf(state.filters.query) }
        val gridState = rememberLazyGridState()
        val atEnd by remember {
            derivedStateOf {
                val info = gridState.layoutInfo
                // True once the grid has items and the last visible index reaches the final one.
                // With 20 items, a last visible index of 19 gives true and 18 gives false; an
                // empty grid gives false. snapshotFlow emits only when this value changes, so
                // LoadMore is sent once per arrival at the end.
                info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 1
            }
        }
        // The next page is asked for when the end comes into view, not when a new first page arrives.
        LaunchedEffect(gridState) { snapshotFlow { atEnd }.filter { it }.collect { onAction(ListAction.LoadMore) } }
        // A new search starts at the top of the grid.
        LaunchedEffect(state.filters) { gridState.scrollToItem(0) }
        Column(modifier ?: Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Each edit updates the field at once and sends the new text through onQuery. The
                // clear button does the same with an empty string.
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it; onQuery(it) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.search_placeholder_hint)) },
                    // SearchUiHelpers.SearchBar: the search icon, and a button that clears the query.
                    leadingIcon = { Icon(painterResource(R.drawable.ic_search), null) },
                    trailingIcon = { if (query.isNotEmpty()) IconButton({ query = ""; onQuery("") }) { Icon(painterResource(R.drawable.ic_close), null) } },
                )
                // This button only sends ShowFilter; opening the panel is left to the action's
                // handler.
                TextButton(onClick = { onAction(ListAction.ShowFilter) }) { Text(stringResource(R.string.search_filter_title)) }
            }
            // With no items and no load running, the ScreenHelpers title section is placed above
            // the empty grid.
            if (state.items.isEmpty() && !state.loading) ScreenHelpers.showTitleSection(Modifier)
            LazyVerticalGrid(GridCells.Fixed(2), state = gridState) {
                // Items are keyed by id, so each card keeps its place across updates. As with any
                // lazy grid key, ids must be unique within the list.
                itemsIndexed(state.items, key = { _, item -> item.id }) { _, item ->
                    Card(Modifier.padding(4.dp).clickable { onSelect(item.id, item.name) }) {
                        // CatalogItemCard: the poster above the title.
                        AsyncImage(callback.fragment.images.map(item.image?.original.orEmpty()), null, Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(6.dp)))
                        Column(Modifier.padding(8.dp)) {
                            Text(item.name, fontWeight = FontWeight.Bold, maxLines = 2)
                            // Joins kind, the first four characters of airedOn and the score with
                            // middots, skipping a null kind or date. For example, kind TV, airedOn
                            // 2019-04-06 and score 8.5 give TV · 2019 · 8.5.
                            Text(listOfNotNull(item.kind, item.airedOn?.take(4), item.score.toString()).joinToString(" · "))
                        }
                    }
                }
            }
        }
    }
}
