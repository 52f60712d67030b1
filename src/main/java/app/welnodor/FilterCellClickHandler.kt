/*
 * Handles a tap on a filter cell. It finds the group flow whose id matches in the filter view
 * model's state, then either adds the cell to that group and to the screen-wide selected cells, or
 * removes it from both. The screen state is changed inside the group's update, so the two flows
 * change together for each tap.
 */
package app.welnodor

import app.functions.ActionCallback
import com.nortevik.presentation.features.animelist.AnimeListFragment
import kotlinx.coroutines.flow.update

class FilterCellClickHandler(
    private val actionCallback: ActionCallback
) : (String, String, Boolean) -> Unit {

    // Toggles a cell inside its filter group and mirrors the change into the screen's selected cells.
    override fun invoke(innerId: String, cellId: String, isSelected: Boolean) {
        val state = AnimeListFragment.getFilterViewModel(actionCallback.fragment).state
        // A cell that is not yet selected is added; a selected cell is removed.
        if (!isSelected) {
            // first throws when no group has this id, so the group must already be in the state.
            val groupFlow = state.value.items.first {
                it.value.id == innerId
            }

            groupFlow.update { group ->
                val cell = group.cells.firstOrNull { it.id == cellId }

                // A cell id missing from the group is still recorded, with an empty name.
                val cellName = cell?.name ?: ""

                state.update {
                    it.copy(
                        selectedCells = it.selectedCells + FilterCell(innerId, cellId, cellName)
                    )
                }

                group.copy(selectedCells = group.selectedCells + cellId)
            }
        } else {
            val groupFlow = state.value.items.first {
                it.value.id == innerId
            }
            // Removal matches on both the group id and the cell id, so the chosen cells of other
            // groups stay.
            groupFlow.update { group ->
                state.update { stateValue ->
                    stateValue.copy(
                        selectedCells = stateValue.selectedCells.filter {
                            // Matches on the group and the cell, so equal cell ids in other groups
                            // stay.
                            it.innerId != innerId || it.cellId != cellId
                        }.toSet()
                    )
                }

                // Removing a cell id that the group does not hold leaves the group unchanged.
                group.copy(selectedCells = group.selectedCells - cellId)
            }
        }
    }
}
