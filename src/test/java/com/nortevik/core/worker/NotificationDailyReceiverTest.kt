/*
 * Checks the daily reminder on Robolectric's shadow AlarmManager and NotificationManager. The
 * settings repository sets a time and enables notifications, and the scheduler registers one
 * RTC_WAKEUP alarm. The alarm is then fired by hand, which runs NotificationDailyReceiver with the
 * intent saved in the alarm's PendingIntent. The receiver posts the notification only while
 * notifications are enabled. After each firing, exactly one alarm is scheduled again.
 */
package com.nortevik.core.worker

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.anime.entity.NotificationTime
import com.nortevik.ShikimoriApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NotificationDailyReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<ShikimoriApp>()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val alarms = shadowOf(alarmManager)
    private val notificationManager = app.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(notificationManager)

    /**
     * Simulates the alarm going off. single() fails if zero or several alarms are pending.
     * Cancelling first removes the alarm from the shadow's list, so any alarm counted afterwards
     * must have been set by onReceive. savedIntent is the Intent the PendingIntent was built with,
     * and it goes to the receiver as the system would deliver it.
     */
    private fun fireAlarm() {
        val alarm = alarms.scheduledAlarms.single()
        alarmManager.cancel(alarm.operation)
        NotificationDailyReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
    }

    @Test
    fun dailyAlarmPostsTheNotificationOnlyWhenEnabledAndSetsTheNext() {
        val settings = app.component.settingsRepositoryProvider.get()
        runBlocking {
            settings.setNotificationTime(NotificationTime(8, 30))
            settings.setNotificationsEnabled(true)
            app.component.dailyNotificationScheduler.scheduleDaily()
        }
        // now is read after scheduling, and the window below allows any moment in the next 24
        // hours. At 21:00 the 8:30 alarm falls tomorrow, 11.5 hours ahead. At 7:00 it falls today,
        // 1.5 hours ahead.
        val now = System.currentTimeMillis()
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Reading the trigger back through Calendar checks hour and minute in the JVM's default
        // time zone.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600_000L)

        fireAlarm()
        assertEquals(app.getString(com.nortevik.R.string.notification_daily_description),
            notifications.allNotifications.single().extras.getString("android.text"))
        // The clock has not reached the trigger, so rescheduling computes the same next 8:30
        // instant as before.
        assertEquals(alarm.triggerAtTime, alarms.scheduledAlarms.single().triggerAtTime)

        runBlocking { settings.setNotificationsEnabled(false) }
        // Clearing the first notification means a count of zero proves the second firing posted
        // nothing. The alarm count shows the next one is still set.
        notificationManager.cancelAll()
        fireAlarm()
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
