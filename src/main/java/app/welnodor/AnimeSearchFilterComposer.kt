/*
 * Builds one filter group from saved filter entities, with a title looked up by a string key
 * derived from the filter id and one cell per entity.
 */
package app.welnodor

import app.anime.entity.FilterEntity
import app.filterui.FilterCellItem
import app.filterui.FilterGroup
import app.filterui.FilterGroupType
import app.strings.StringProvider
import com.google.common.collect.ImmutableList

class AnimeSearchFilterComposer(
    val stringProvider: StringProvider,
    val searchFilterConfig: SearchFilterConfig
) {

    fun buildFilterState(
        savedFilters: List<FilterEntity>,
        filterId: String,
        isSelected: Boolean,
        cellType: FilterGroupType
    ): FilterGroup {
        // For example, filterId "genre" gives the key "anime_search_filter_genre".
        val titleKey = "anime_search_filter_$filterId"
        val title = stringProvider.getString(titleKey)
        // Cells keep the entities' order, and an empty list gives a group with no cells.
        val cells = ImmutableList.copyOf(savedFilters.map { FilterCellItem(it.id, it.name) })
        return FilterGroup(
            id = filterId,
            title = title,
            cells = cells,
            isSelected = isSelected,
            cellType = cellType
        )
    }
}
