/*
 * Finds the reselected tab's nav host by its tag and pops that host's back stack down to the
 * graph's start destination, keeping the start destination itself.
 */
package listeners

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView

/** Reselecting the current tab pops its nav host back to the graph's start destination. */
class ReselectListener(
    kind: Int,
    private val fragmentTags: SparseArray<String>,
    private val fragmentManager: FragmentManager,
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        // A tab id without a tagged fragment makes this cast throw.
        val navController = (fragmentManager.findFragmentByTag(fragmentTags.get(item.itemId)) as NavHostFragment).navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
