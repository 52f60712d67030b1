/*
 * Computes the next wall-clock moment that matches the stored notification hour and minute, and
 * sets one alarm at that moment that broadcasts to NotificationDailyReceiver. Both public methods
 * reach the same code, so each call overwrites the alarm set before.
 */
package app.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.repository.SettingsRepository
import com.nortevik.core.worker.NotificationDailyReceiver
import java.util.Calendar
import javax.inject.Inject

class DailyNotificationScheduler @Inject constructor(
    val context: Context,
    val settingsRepository: SettingsRepository,
) {

    suspend fun scheduleDaily() {
        val notificationTime = settingsRepository.preferences.getNotificationTime()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // A fixed request code and intent give an equal PendingIntent every time, so set()
        // replaces the earlier alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, NotificationDailyReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, notificationTime.hour)
            set(Calendar.MINUTE, notificationTime.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // если время уже прошло — переносим на завтра
            if (before(Calendar.getInstance())) {
                // For example, with a stored time of 20:00 and the current time 21:30, today's
                // 20:00 has passed, so the alarm moves to 20:00 tomorrow. At 19:00 it would stay
                // today.
                add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device. set() fires once and, from API 19,
        // may be delivered late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    /** The settings' name for it: a new time replaces the alarm set before. */
    suspend fun rescheduleNotifications() = scheduleDaily()
}
