package app.time

/** The time the notification time picker shows. */
typealias NotificationTimeData = app.anime.entity.NotificationTime
