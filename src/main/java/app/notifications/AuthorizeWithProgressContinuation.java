/*
 * Runs a request as a coroutine body and toggles the view model's loading and refresh indicators
 * around it. Each indicator is used only when its flag was passed in. The outcome goes to
 * onSuccess or onError, and failures are also logged with the view model's tag and this tag.
 * invoke copies the captured values into a new instance bound to the given completion and runs it
 * at once.
 */
package app.notifications;

import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.network.AppLogger;

public final class AuthorizeWithProgressContinuation extends SuspendLambda implements Function1 {
    public AuthorizeWithProgressContinuation(boolean showLoading, StatefulViewModel manager, boolean showProgress, Function1 request, Function1 onSuccess, Function1 onError, String tag, Continuation completion) {
        super(1, completion);
        this.showLoading = showLoading;
        this.manager = manager;
        this.showProgress = showProgress;
        this.request = request;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation completion = (Continuation)object;
        AuthorizeWithProgressContinuation continuation = new AuthorizeWithProgressContinuation(this.showLoading, this.manager, this.showProgress, this.request, this.onSuccess, this.onError, this.tag, completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        StatefulViewModel manager = this.manager;
        boolean showLoading = this.showLoading;
        // Each indicator is set only when its flag is true, and it is cleared under the same flag.
        // An indicator this call never raised is therefore left untouched.
        if (showLoading) {
            manager.getLoadingState().setLoading(true);
        }
        boolean showProgress = this.showProgress;
        if (showProgress) {
            manager.getRefreshState().setRefreshing(true);
        }
        // The request receives this instance as its continuation and returns a kotlin Result.
        Object value = ((Result)this.request.invoke(this)).value;
        if (!(value instanceof Failure)) {
            // The callback runs before the indicators are cleared, so it still sees them on.
            this.onSuccess.invoke(value);
            if (showLoading) {
                manager.getLoadingState().setLoading(false);
            }
            if (showProgress) {
                manager.getRefreshState().setRefreshing(false);
            }
        }
        // Only a Failure yields a throwable here, so the success and error paths never both run.
        Throwable error = Result.exceptionOrNull(value);
        if (error != null) {
            this.onError.invoke(error);
            if (showLoading) {
                manager.getLoadingState().setLoading(false);
            }
            if (showProgress) {
                manager.getRefreshState().setRefreshing(false);
            }
            String logTag = manager.tag();
            String message = this.tag;
            // This throws NullPointerException if getAppLogger returns null, before the log call.
            manager.getAppLogger().getClass();
            AppLogger.log(logTag, message, error);
        }
        return Unit.INSTANCE;
    }

    public final boolean showLoading;
    public final StatefulViewModel manager;
    public final boolean showProgress;
    public final Function1 request;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final String tag;
}
