/*
 * Lets scheduleDaily run where a CoroutineScope-receiving block is needed; the scope argument is
 * ignored.
 */
package app.notifications

import kotlinx.coroutines.CoroutineScope

class ScheduleSuspendLambda(
    private val scheduler: DailyNotificationScheduler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scheduler.scheduleDaily()
    }
}
