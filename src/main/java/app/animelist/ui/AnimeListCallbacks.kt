/*
 * Turns list UI callbacks into list view model work. A query replaces only the query field of the
 * current filter params and is submitted as a FilterRequest with the flag true. An action is
 * launched on the view model wrapped in ActionDispatch.
 */
package app.animelist.ui

import actions.ListAction
import com.nortevik.presentation.features.animelist.AnimeListFragment
import listactions.ActionDispatch

class AnimeListCallbacks(
    val owner: FragmentHolder,
    val kind: Int,
) : Function1<Any?, Unit> {
    // Kind 0 receives a search query, any other kind a list action.
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val query = value as String
                val viewModel = AnimeListFragment.getViewModel(owner.fragment)
                val params = viewModel.state.value.filters.copy(query = query)
                viewModel.filterRequests.submit(FilterRequest(params, true))
            }

            else -> {
                val action = value as ListAction
                val viewModel = AnimeListFragment.getViewModel(owner.fragment)
                viewModel.launch(ActionDispatch(viewModel, action, null, 5))
            }
        }
    }
}
