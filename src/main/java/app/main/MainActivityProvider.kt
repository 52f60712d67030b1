/*
 * Adapts the activity to a () -> Any?, so one class can supply either its view-model store or its
 * default creation extras, chosen once by kind; each call reads the activity's current value.
 */
package app.main

import com.nortevik.presentation.MainActivity

class MainActivityProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns activity.viewModelStore. Every other kind returns activity.defaultViewModelCreationExtras.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
