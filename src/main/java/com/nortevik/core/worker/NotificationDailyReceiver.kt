/*
 * Handles the daily alarm broadcast: it reads the notification setting through the app's
 * component, posts one notification if that setting is on, and then schedules the next alarm.
 */
package com.nortevik.core.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.nortevik.R
import com.nortevik.ShikimoriApp
import kotlinx.coroutines.runBlocking

/** Fired by the daily alarm: posts the notification when they are enabled, then sets the next alarm. */
class NotificationDailyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val component = (context.applicationContext as ShikimoriApp).component
        // runBlocking keeps onReceive from returning until the suspend settings read and the
        // rescheduling have finished.
        runBlocking {
            if (component.settingsRepositoryProvider.get().isNotificationsEnabled()) {
                val manager = context.getSystemService(NotificationManager::class.java)
                // Creating the channel on every run is harmless, because creating a channel whose
                // id already exists does not reset it.
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                )
                val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.notification_daily_description))
                    .setAutoCancel(true)
                    .build()
                // The fixed id makes a new day's notification replace an unread one instead of
                // stacking.
                manager.notify(NOTIFICATION_ID, notification)
            }
            // This sits outside the if, so the alarm chain continues while notifications are
            // disabled.
            component.dailyNotificationScheduler.scheduleDaily()
        }
    }

    companion object {
        private const val CHANNEL_ID = "daily"
        private const val NOTIFICATION_ID = 1
    }
}
