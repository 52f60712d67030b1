/*
 * Serves as the resumable frame for the owner's scheduleDaily. On resumption it stores the
 * incoming result, sets the top bit of label and calls scheduleDaily again with itself.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public OwnerContinuation(DailyNotificationScheduler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.scheduleDaily(this);
    }

    public DailyNotificationScheduler scheduler;
    public Object result;
    public final DailyNotificationScheduler owner;
    public int label;
}
