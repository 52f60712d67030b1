/*
 * Runs a loader as a coroutine body and hands a success value to one callback holder and a failure
 * to another. A failure is also logged with the tag and logger wrapped in the given ScreenLogger.
 * No loading flag is touched. invoke clones the captured values into an instance bound to the
 * supplied completion and runs it straight away.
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
import app.presentation.screens.ScreenCallbacks;
import app.presentation.screens.ScreenLoader;
import app.presentation.screens.ScreenLogger;

public final class LoadAndLogContinuation extends SuspendLambda implements Function1 {
    public LoadAndLogContinuation(ScreenLoader request, ScreenCallbacks onSuccess, ScreenLogger logger, ScreenCallbacks onError, String tag, Continuation completion) {
        super(1, completion);
        this.request = request;
        this.onSuccess = onSuccess;
        this.logger = logger;
        this.onError = onError;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation completion = (Continuation)object;
        LoadAndLogContinuation continuation = new LoadAndLogContinuation(this.request, this.onSuccess, this.logger, this.onError, this.tag, completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The field is either the loaded value or a Failure wrapper.
        Object value = ((Result)this.request.invoke()).value;
        boolean failed = value instanceof Failure;
        ScreenLogger logger = this.logger;
        if (!failed) {
            this.onSuccess.set(value);
        }
        Throwable error = Result.exceptionOrNull(value);
        // The throwable is non-null only for a Failure, so success and error are exclusive.
        if (error != null) {
            this.onError.set(error);
            String message = this.tag;
            // This throws if the wrapped logger is null, before logging under the wrapper's tag.
            logger.logger.getClass();
            AppLogger.log(logger.tag, message, error);
        }
        return Unit.INSTANCE;
    }

    public final ScreenLoader request;
    public final ScreenCallbacks onSuccess;
    public final ScreenLogger logger;
    public final ScreenCallbacks onError;
    public final String tag;
}
