/*
 * Screen state: one flow per filter group, cells chosen across groups, two flags.
 */
package app.welnodor

import app.filterui.FilterGroup
import kotlinx.coroutines.flow.MutableStateFlow

data class AnimeSearchFilterState(
    val items: List<MutableStateFlow<FilterGroup>>,
    val selectedCells: Set<FilterCell>,
    val generalSelectedCells: Boolean,
    val isFilterVisible: Boolean
)
