/*
 * Draws one filter group held in a state flow: its title, then its cells wrapped across rows. Each
 * cell is a checkbox row or a chip, depending on the group's cell type. A click hands the group
 * id, the cell id and the cell's drawn selection to the caller, which must publish the changed
 * group to the flow for the view to update.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filterui.FilterGroup
import app.filterui.FilterGroupType
import kotlinx.coroutines.flow.MutableStateFlow

/** One filter section: its title and its cells, checkboxes or chips; a click reports the cell's state before it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterGroupSection(
    modifier: Modifier?,
    item: MutableStateFlow<FilterGroup>,
    onScrollToTop: () -> Unit,
    onFilterCellClick: (String, String, Boolean) -> Unit,
) {
    // Collecting the flow recomposes this section each time it emits a new group.
    val group = item.collectAsState().value
    // A null modifier falls back to the plain Modifier.
    Column((modifier ?: Modifier).padding(horizontal = 12.dp, vertical = 6.dp)) {
        Text(group.title, style = MaterialTheme.typography.titleMedium)
        FlowRow {
            for (cell in group.cells) {
                val selected = cell.id in group.selectedCells
                // The lambda captures selected as it was at composition, so a click sends the
                // state the user saw.
                val onClick = { onFilterCellClick(group.id, cell.id, selected) }
                if (group.cellType == FilterGroupType.CheckBox) {
                    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox takes no clicks itself (its onCheckedChange is null). The
                        // row's clickable handles them, taps on the label included.
                        Checkbox(selected, null)
                        Text(cell.name, Modifier.padding(end = 8.dp))
                    }
                } else {
                    // The chip shows its selection from the same flag and reports clicks through
                    // the same lambda.
                    FilterChip(selected, onClick, { Text(cell.name) }, Modifier.padding(end = 6.dp))
                }
            }
        }
    }
}
