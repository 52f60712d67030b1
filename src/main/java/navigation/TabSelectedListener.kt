package navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * Shows the selected tab's nav host and detaches the others. Leaving the default tab puts one
 * entry on the activity's back stack, so back returns to the default tab. Each switch is then handed to
 * [tabEvents], which logs it.
 */
class TabSelectedListener(
    private val fragmentManager: FragmentManager,
    private val tags: SparseArray<String>,
    private val currentTabTag: Ref.ObjectRef<String>,
    private val defaultTabTag: String,
    private val isOnDefaultTab: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>,
    private val tabEvents: NavigationBarView.OnItemSelectedListener,
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (fragmentManager.isStateSaved) return false
        val newTag = tags.get(item.itemId)
        if (currentTabTag.element == newTag) return false
        fragmentManager.popBackStack(defaultTabTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
        if (defaultTabTag != newTag) {
            // The pop above left only the default tab's host attached.
            fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
                .detach(fragmentManager.findFragmentByTag(defaultTabTag)!!)
                .addToBackStack(defaultTabTag)
                .setReorderingAllowed(true)
                .commit()
        }
        currentTabTag.element = newTag
        isOnDefaultTab.element = newTag == defaultTabTag
        selectedNavController.value = selected.navController
        tabEvents.onNavigationItemSelected(item)
        return true
    }
}
