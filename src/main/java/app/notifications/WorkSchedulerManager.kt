package app.notifications

/** What the settings call to reschedule the daily notification. */
typealias WorkSchedulerManager = DailyNotificationScheduler
