package wheelpicker

/** The hour and minute the two wheels of the time picker show. */
typealias WheelPickerData = app.anime.entity.NotificationTime
