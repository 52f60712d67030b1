package navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/** When back has popped the tab switch off the activity's back stack, selects the default tab again. */
class TabSelector(
    private val isOnDefaultTab: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val defaultTabTag: String,
    private val bottomNav: BottomNavigationView,
    private val defaultTab: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val defaultTabOnBackStack = (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == defaultTabTag }
        if (!isOnDefaultTab.element && !defaultTabOnBackStack) {
            bottomNav.selectedItemId = defaultTab.element
        }
        // A host whose current destination was lost starts its graph again.
        selectedNavController.value?.let { if (it.currentDestination == null) it.navigate(it.graph.id) }
    }
}
