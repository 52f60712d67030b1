/*
 * Turns view-model emissions into UI on MainActivity. Kind 0 shows snackbar events above the
 * bottom bar. Any other kind handles auth effects, either by showing an error dialog or by
 * switching to the calendar tab.
 */
package app.main

import android.content.DialogInterface
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.nortevik.R
import com.nortevik.presentation.MainActivity
import effect.AuthEffect
import effect.SelectMenuItem
import effect.ShowErrorDialog
import event.SnackbarEvent
import kotlinx.coroutines.flow.FlowCollector

class MainEventCollector(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The kind fixed at construction decides the cast below, so a value of the other type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as SnackbarEvent
                val root = activity.binding.root
                val bottomNav = activity.binding.bottomNav
                val snackbar = Snackbar.make(root, value.message, Snackbar.LENGTH_SHORT)
                snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(Color.WHITE)
                // The event's own duration replaces the LENGTH_SHORT given to make.
                snackbar.setDuration(value.duration)
                // The anchor places the snackbar above the bottom navigation bar instead of over
                // it.
                snackbar.setAnchorView(bottomNav)
                snackbar.show()
            }

            else -> {
                value as AuthEffect
                when (value) {
                    is ShowErrorDialog -> {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.resources.getString(R.string.error_observing_events_title))
                        builder.setMessage(activity.resources.getString(R.string.error_observing_events_message))
                        builder.setPositiveButton(
                            activity.resources.getString(R.string.error_observing_events_ok),
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                            },
                        )
                        val dialog = builder.create()
                        dialog.show()
                        // This is applied after show and blocks only outside touches; the back key
                        // can still cancel the dialog.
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
