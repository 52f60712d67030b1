package databinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The views of layout activity_main: its root and the bottom navigation bar. */
class ActivityMainBinding(kind: Int, val root: CoordinatorLayout, val navView: BottomNavigationView) {
    val bottomNav: BottomNavigationView get() = navView
}
