/*
 * Asks the context for the notification permission on each call, so a grant or revoke shows up at
 * once.
 */
package app.library

import android.Manifest
import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/** Whether the app may post notifications (POST_NOTIFICATIONS). */
class PermissionCheckProvider(private val context: Context) {
    fun canPostNotifications(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}
