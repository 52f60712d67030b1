package app.notifications;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public StateContinuation(LoadingStateCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.data = $result;
        // The sign bit of label is set before re-entering, and the lower bits keep the step.
        this.label |= 0x80000000;
        // Re-enters emit with this frame. The null argument is a placeholder; the resumed value
        // is in data.
        return owner.emit(null, this);
    }

    public StatefulViewModel manager;
    public LoadingStateCollector repository;
    public final LoadingStateCollector owner;
    public Object data;
    public Object result;
    public int label;
    public boolean showLoading;
    public boolean showProgress;
}
