/*
 * Draws the search filter panel only while the filter state marks it visible. A scrolling section
 * list built by FilterListContent takes the free height, and a row with reset and apply sits below
 * it. The list content reads the newest filter state through a State object and can launch work in
 * a scope tied to the panel.
 */
package app.ui.filter

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.presentation.animelist.AnimeListCallback
import app.presentation.welnodor.FilterButtonAction
import app.welnodor.AnimeSearchFilterState
import app.welnodor.FilterListContent
import com.nortevik.R

/** The search filter over the list while it is open: its sections, then reset and apply. */
object SearchFilterComposables {
    @Composable
    fun SearchFilterContent(modifier: Modifier?, state: AnimeSearchFilterState, callback: AnimeListCallback) {
        // Returning before any remember call drops the list's scroll position whenever the panel
        // hides, so it reopens at the top.
        if (!state.isFilterVisible) return
        val listState = rememberLazyListState()
        // The list content receives a State that always holds the newest filter state, not the
        // value from this composition.
        val current = rememberUpdatedState(state)
        val scope = rememberCoroutineScope()
        Column((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
            // weight(1f) gives the list all the height the button row leaves, which keeps the
            // buttons at the bottom.
            LazyColumn(Modifier.weight(1f), listState, content = FilterListContent(listState, current, scope, callback))
            // ScreenContent's kind 8: reset, then apply.
            Row(Modifier.padding(8.dp)) {
                // Kind 1 is reset and kind 2 is apply. remember(callback) keeps each click handler
                // as the same object until the callback changes.
                OutlinedButton(remember(callback) { FilterButtonAction(callback, 1) }, Modifier.padding(end = 8.dp)) {
                    Text(stringResource(R.string.search_filter_reset))
                }
                Button(remember(callback) { FilterButtonAction(callback, 2) }, Modifier.animateContentSize()) {
                    Text(stringResource(R.string.search_filter_apply))
                }
            }
        }
    }
}
