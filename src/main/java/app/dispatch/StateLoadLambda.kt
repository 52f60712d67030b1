/*
 * Applies the outcome of a list load to the view model's state flow. Kind 0 maps the loaded
 * entries and marks the state Loaded, while any other kind logs the throwable and marks the state
 * Error, keeping whatever list is already there.
 */
package app.dispatch

import app.anime.entity.GenericListEntry
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.update

class StateLoadLambda(
    val viewModel: ListViewModel,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        when (kind) {
            0 -> {
                val entries = result as List<GenericListEntry>
                val mapper = viewModel.mapper
                // Entries the mapper turns into null are dropped, and the rest are copied into an
                // ImmutableList before being published in one update.
                val items = entries.mapNotNull { mapper.map(it) }
                viewModel.state.update {
                    GenericListableState(ImmutableList.copyOf(items), ListUiState.Loaded)
                }
                return Unit
            }
            else -> {
                val throwable = result as Throwable
                viewModel.logError("Error during initial loading of state of generic list", throwable)
                viewModel.state.update {
                    GenericListableState(it.list, ListUiState.Error)
                }
                return Unit
            }
        }
    }
}
