package navhost

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment

object NavHostFragments {
    /**
     * The nav host tagged [tag], or a new one for [graphId] added to the activity's container, detached: it makes
     * no view until the tab setup attaches it, so no unselected host clears the container's NavController.
     */
    fun obtain(fragmentManager: FragmentManager, tag: String, graphId: Int): NavHostFragment {
        (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
        val fragment = NavHostFragment.create(graphId)
        fragmentManager.commitNow { add(2131296383, fragment, tag).detach(fragment) }
        return fragment
    }
}
