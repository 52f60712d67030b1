package app.filterui

/** One section of the search filter, with the ids of its selected cells. */
data class FilterGroup(
    val id: String,
    val title: String,
    val cells: List<FilterCellItem>,
    val isSelected: Boolean = false,
    val cellType: FilterGroupType = FilterGroupType.ChipMultipleChoice,
    val selectedCells: Set<String> = emptySet(),
)

data class FilterCellItem(val id: String, val name: String)

/** How a section draws its cells. */
enum class FilterGroupType { CheckBox, ChipMultipleChoice }
