package app.main

import android.content.DialogInterface
import android.graphics.Color
import com.nortevik.R
import com.nortevik.presentation.MainActivity
import com.google.android.material.snackbar.D
import com.google.android.material.snackbar.F
import com.google.android.material.snackbar.G
import com.google.android.material.snackbar.p_2
import com.google.android.material.snackbar.y
import effect.AuthEffect
import effect.SelectMenuItem
import effect.ShowErrorDialog
import event.SnackbarEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 expects SnackbarEvent values and any other kind expects AuthEffect. A value of the wrong
 * type throws ClassCastException.
 */
class MainEventCollector(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as SnackbarEvent
                val root = activity.binding.root
                val bottomNav = activity.binding.bottomNav
                val snackbar = p_2.E(root, value.message)
                snackbar.D().setTextColor(Color.WHITE)
                snackbar.F(value.duration)
                snackbar.y(bottomNav)
                snackbar.G()
            }

            else -> {
                value as AuthEffect
                when (value) {
                    is ShowErrorDialog -> {
                        val builder = H5.b_2(activity)
                        val params = builder.b
                        params.d = activity.resources.getString(R.string.error_observing_events_title)
                        params.f = activity.resources.getString(R.string.error_observing_events_message)
                        params.g = activity.resources.getString(R.string.error_observing_events_ok)
                        params.h = DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        }
                        val dialog = builder.f()
                        dialog.show()
                        // Taps outside the dialog do not close it. The OK button dismisses it.
                        dialog.setCanceledOnTouchOutside(false)
                    }

                    is SelectMenuItem -> {
                        val bottomNav = activity.binding.bottomNav
                        // SelectMenuItem always switches to the calendar tab.
                        bottomNav.selectedItemId = R.id.calendar_nav_graph
                    }
                }
            }
        }
    }
}
